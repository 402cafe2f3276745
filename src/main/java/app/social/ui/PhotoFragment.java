/*
 * Shows the user's photos in a three-column grid with refresh and load-more. The anonymous
 * observer in load replaces the list on page 1, appends later pages and records the page. A tap
 * gives PhotoViewerDialog every loaded photo's url. The delete button posts the photo's id, and
 * DeletePhotoObserver takes the reply.
 */
package app.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseFragment;
import app.databinding2.RefreshLayoutBinding;
import app.dialog.PhotoViewerDialog;
import app.network.SocketCallback;
import app.social.adapter.PhotoAdapter;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.ErrorInfo;
import com.obnotro.vayaalite.entity.Photo;
import com.obnotro.vayaalite.entity.PhotoList;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

/** The user's photos, paged; a tap opens the viewer, delete goes through DeletePhotoObserver. */
public final class PhotoFragment extends BaseFragment<RefreshLayoutBinding> {
    public final PhotoAdapter adapter = new PhotoAdapter();
    /**
     * Last page number from the server; 0 until the first reply.
     */
    private int page;

    /** After a delete the list holds every photo left, so there is nothing more to load. */
    public static void refreshPhotos(PhotoFragment fragment) {
        // Load-more is switched off, so the footer no longer asks for another page.
        fragment.getBinding().refreshLayout.setNoMoreData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_layout;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> showPhoto(position));
        // The id is read from the clicked position when the request is sent.
        adapter.setOnItemChildClickListener((a, v, position) -> RxHttp.postEncryptJson("/user/photo/delete")
                .add("id", adapter.getData().get(position).getId()).asString()
                .as(RxLife.<String>asOnMain(this)).subscribe(new DeletePhotoObserver(this)));
        getBinding().refreshLayout.setOnRefreshListener(layout -> load(1));
        getBinding().refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    public void initData() {
        getBinding().refreshLayout.autoRefresh();
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void showPhoto(int position) {
        // The viewer gets every loaded photo's url plus the tapped index, so it opens at that
        // photo; photos not yet paged in are left out.
        ArrayList<String> urls = new ArrayList<>();
        for (Photo photo : adapter.getData()) {
            urls.add(photo.getUrl());
        }
        Bundle args = new Bundle();
        args.putStringArrayList("IMAGE_URLS", urls);
        args.putInt("index", position);
        PhotoViewerDialog dialog = new PhotoViewerDialog();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "photo");
    }

    /** Page 1 replaces the list, later pages append; an empty later page ends load-more. */
    private void load(int page) {
        RxHttp.postEncryptJson("/user/photo/list").add("page", page).asResponse(PhotoList.class)
                .as(RxLife.<PhotoList>asOnMain(this)).subscribe(new SocketCallback<PhotoList>() {
                    @Override
                    public void onNext(PhotoList data) {
                        // Refresh ends on every successful reply, whichever page it was for.
                        getBinding().refreshLayout.finishRefresh();
                        if (data.getPage() == 1) {
                            adapter.setList(data.getPhoto_list());
                        } else {
                            // addData appends to the end of the current list.
                            adapter.addData(data.getPhoto_list());
                        }
                        PhotoFragment.this.page = data.getPage();
                        // Example: page 2 with an empty photo_list ends load-more for good, while
                        // an empty page 1 shows an empty grid and leaves load-more open.
                        if (data.getPage() > 1 && data.getPhoto_list().isEmpty()) {
                            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            getBinding().refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // Both states are ended, since the failed request may have come from
                        // either gesture.
                        getBinding().refreshLayout.finishRefresh().finishLoadMore();
                    }
                });
    }
}
