/*
 * Abstract binding that keeps a SegmentTabLayout and a ViewPager2, taken from its two view
 * arguments, as final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class SegmentPagerBinding extends ViewDataBinding {

  public final SegmentTabLayout tabLayout;

  public final ViewPager2 viewPager;

  public SegmentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentTabLayout segmentTabLayout, ViewPager2 segmentViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = segmentTabLayout;
    this.viewPager = segmentViewPager;
  }
}
