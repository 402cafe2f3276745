// Stand-in for the Agora RTC SDK (not served): beauty effect settings.
package io.agora.rtc.video;

public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel, smoothnessLevel, rednessLevel;

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness) {
        lighteningContrastLevel = contrastLevel;
        lighteningLevel = lightening;
        smoothnessLevel = smoothness;
        rednessLevel = redness;
    }
}
