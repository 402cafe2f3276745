/*
 * Holds the tab strip of a layout that pairs it with a content container frame; a subclass
 * constructor supplies both from its mapped views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabLayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  public TabLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }
}
