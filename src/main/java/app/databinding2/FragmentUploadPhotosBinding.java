/*
 * Keeps no child views of fragment_upload_photos; StaticBinding re-tags the root with this binding
 * and has no binding work.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_upload_photos: the root only.
 */
public class FragmentUploadPhotosBinding extends StaticBinding {

    public FragmentUploadPhotosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
