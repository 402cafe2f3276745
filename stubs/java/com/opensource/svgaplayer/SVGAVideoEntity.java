// Stand-in for SVGAPlayer (not served): a parsed animation, empty here.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
