/*
 * Handles the JSON string returned by a photo deletion request, parsing it with the shared Gson
 * instance. When the code is 0, it replaces the photo adapter's list with the returned photo list
 * and refreshes the fragment. The response message is shown as a toast for any code.
 */
package app.social.ui;

import app.net.BaseObserver;

import com.obnotro.vayaalite.entity.DeletePhotoData;

import core.json.GsonProvider;

public final class DeletePhotoObserver extends BaseObserver {
    public final PhotoFragment owner;

    public DeletePhotoObserver(PhotoFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onNext(Object t) {
        String json = (String) t;
        DeletePhotoData deletePhotoData = (DeletePhotoData) GsonProvider.get().fromJson(json, DeletePhotoData.class);
        // A nonzero code leaves the adapter unchanged; only the toast below runs.
        if (deletePhotoData.getCode() == 0) {
            this.owner.adapter.setList(deletePhotoData.getData().getPhoto_list());
            PhotoFragment.refreshPhotos(this.owner);
        }
        this.owner.showToast(deletePhotoData.getMsg());
    }
}
