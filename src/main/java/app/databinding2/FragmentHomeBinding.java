/*
 * Holds only the root view: StaticBinding clears its layout tag, tags it with this binding, and
 * never binds anything.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_home: the root only.
 */
public class FragmentHomeBinding extends StaticBinding {

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
