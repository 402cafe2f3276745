/*
 * Abstract binding for a layout with an app bar, an included header binding and a RecyclerView;
 * the subclass resolves these views and the constructor keeps each in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarRecyclerBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final ItemLeaderBoardOtherHeadBinding headerInclude;

  public final RecyclerView recyclerView;

  public AppBarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ItemLeaderBoardOtherHeadBinding headerInclude, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerInclude = headerInclude;
    // Registers the header as a contained binding, so rebind requests from the header go through
    // this parent.
    setContainedBinding(this.headerInclude);
    this.recyclerView = recyclerView;
  }
}
