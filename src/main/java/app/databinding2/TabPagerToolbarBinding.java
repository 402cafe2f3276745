/*
 * Abstract binding for a tabbed screen, made of a CommonTabLayout, an included toolbar binding and
 * a ViewPager2, each kept in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabPagerToolbarBinding extends ViewDataBinding {

  public final CommonTabLayout tabLayout;

  public final ToolbarBinding toolbarInclude;

  public final ViewPager2 viewPager;

  public TabPagerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, ToolbarBinding toolbarInclude, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarInclude = toolbarInclude;
    // Makes the toolbar a contained binding, so its rebind requests pass through this parent.
    setContainedBinding(this.toolbarInclude);
    this.viewPager = viewPager;
  }
}
