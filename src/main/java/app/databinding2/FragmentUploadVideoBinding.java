/*
 * Keeps no child views of fragment_upload_video; StaticBinding re-tags the root with this binding
 * and has no binding work.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_upload_video: the root only.
 */
public class FragmentUploadVideoBinding extends StaticBinding {

    public FragmentUploadVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
