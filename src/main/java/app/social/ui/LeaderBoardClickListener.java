/*
 * Click handler for a leaderboard row that asks the rank list fragment to open the profile for the
 * row's aid.
 */
package app.social.ui;

import android.view.View;

import com.obnotro.vayaalite.entity.LeaderBoardOtherBean;

public final class LeaderBoardClickListener implements View.OnClickListener {
    public final RankListFragment presenter;
    public final LeaderBoardOtherBean bean;

    /**
     * The position is accepted but not stored.
     */
    public LeaderBoardClickListener(RankListFragment fragment, int position, LeaderBoardOtherBean leaderBoardOtherBean) {
        this.presenter = fragment;
        this.bean = leaderBoardOtherBean;
    }

    @Override
    public final void onClick(View view) {
        // The aid is read at click time from the bean captured in the constructor.
        this.presenter.openUser(this.bean.getAid());
    }
}
