/*
 * A two-tab screen for photos and videos, with each page a fragment in a ViewPager2. The tab strip
 * and the pager drive each other: selecting a tab sets the pager's item, and a page change sets
 * the current tab. Both paths resize titles so the newly selected one is 20sp and the previous one
 * 18sp. selectedTab is their shared record of which title is enlarged. The fragment list built in
 * the constructor must stay in the same order as the tab entries.
 */
package com.obnotro.vayaalite.views.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.common.core.base.BaseActivity;
import app.databinding2.TabPagerToolbarBinding;
import app.databinding2.ToolbarBinding;
import app.common.core.ui.adapter.TabPagerAdapter;
import app.social.ui.PhotoFragment;
import app.common.core.ui.fragment.VideosFragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.TabEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UploadPhotosActivity extends BaseActivity<TabPagerToolbarBinding> {
  /**
   * Index of the tab whose title was last enlarged; starts at 0. Both listeners compare against it
   * before resizing. When one change triggers both callbacks, whichever runs first updates it, and
   * the other finds it equal and skips the resize.
   */
  public int selectedTab;
  /**
   * Pages in tab order: index 0 is PhotoFragment and index 1 is VideosFragment, matching tabs[0]
   * and tabs[1].
   */
  public final ArrayList<Fragment> fragments;

  @Override
  public int getLayoutId() {
    return R.layout.activity_upload_photos;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ToolbarBinding toolbar = this.getBinding().toolbarInclude;
    toolbar.toolbarView.setNavigationIcon(R.drawable.back);
    toolbar.toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        UploadPhotosActivity.this.finish();
      }
    });
    CommonTabLayout tabLayout = this.getBinding().tabLayout;
    // The titles come from string resources, and this order decides which fragment each tab opens.
    CustomTabEntity[] tabs = new CustomTabEntity[2];
    String photoTitle = this.getString(R.string.photo);
    Intrinsics.checkNotNullExpressionValue(photoTitle, "getString(R.string.photo)");
    tabs[0] = new TabEntity(photoTitle, 0, 0, 6, null);
    String videoTitle = this.getString(R.string.video);
    Intrinsics.checkNotNullExpressionValue(videoTitle, "getString(R.string.video)");
    tabs[1] = new TabEntity(videoTitle, 0, 0, 6, null);
    tabLayout.setTabData(CollectionsKt.arrayListOf(tabs));
    ViewPager2 viewPager = this.getBinding().viewPager;
    Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPager");
    // The adapter gets the same fragments list, so reordering that list changes which page each
    // tab shows.
    viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), this.getLifecycle(), this.fragments));
    // Selecting a tab switches the page and enlarges the selected tab's title.
    this.getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        ViewPager2 pager = UploadPhotosActivity.this.getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
        pager.setCurrentItem(position);
        if (UploadPhotosActivity.this.selectedTab != position) {
          // Example: with selectedTab at 0, tapping tab 1 sets title 0 to 18sp and title 1 to
          // 20sp, then stores 1.
          UploadPhotosActivity.this.getBinding().tabLayout.getTitleView(UploadPhotosActivity.this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
          UploadPhotosActivity.this.getBinding().tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
          UploadPhotosActivity.this.selectedTab = position;
        }

      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    this.getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        CommonTabLayout pageTabLayout = UploadPhotosActivity.this.getBinding().tabLayout;
        Intrinsics.checkNotNullExpressionValue(pageTabLayout, "binding.tabLayout");
        // Swiping the pager keeps the tab strip, selectedTab and the title sizes in sync.
        pageTabLayout.setCurrentTab(position);
        // A page selected by the tab listener may already match selectedTab here, in which case no
        // title is resized.
        if (UploadPhotosActivity.this.selectedTab != position) {
          pageTabLayout.getTitleView(UploadPhotosActivity.this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
          pageTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
          UploadPhotosActivity.this.selectedTab = position;
        }
      }
    });
  }

  public UploadPhotosActivity() {
    this.fragments = CollectionsKt.arrayListOf(new Fragment[]{new PhotoFragment(), new VideosFragment()});
  }
}
