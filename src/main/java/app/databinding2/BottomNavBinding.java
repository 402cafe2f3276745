/*
 * Abstract binding for a bottom navigation layout; of the three views the constructor receives, it
 * keeps only the BottomNavigationBar in a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public abstract class BottomNavBinding extends ViewDataBinding {

  public final BottomNavigationBar navigationBar;

  public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomNavigation, BottomNavigationBar navigationBar, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
  }
}
