/*
 * Shows one ranking type. newInstance stores the rank type and flag as arguments; onViewCreated
 * reads them, sets up a RankListAdapter and requests that ranking once. An ok answer fills the
 * three top TextViews from the first three entries and hands the remaining entries to the adapter.
 * A not-ok answer leaves the screen as it was.
 */
package com.norletix.navigation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norletix.common.base.LBaseFragment;
import com.norletix.navigation.adapter.RankListAdapter;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.RankUserItemModel;
import com.raltedex.live.model.RankingListActModel;
import com.raltedex.live.utils.LiveUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking tab: loads the ranking of its type and shows the first three above the list, the
 * rest in the list (RankListAdapter numbers its rows from 4). Flag 1 shows the values as points.
 */
public class RankingTwoFragment extends LBaseFragment {

    /**
     * Flag 0 shows raw ticket counts labelled with the diamond name.
     */
    public static RankingTwoFragment newInstance(String rankType) {
        return newInstance(rankType, 0);
    }

    public static RankingTwoFragment newInstance(String rankType, int flag) {
        Bundle args = new Bundle();
        args.putString("rank_type", rankType);
        args.putInt("flag", flag);
        RankingTwoFragment fragment = new RankingTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ranking_two;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String rankType = getArguments().getString("rank_type");
        final int flag = getArguments().getInt("flag");
        final RankListAdapter adapter = new RankListAdapter(R.layout.item_rank_list);
        adapter.setRankingType(rankType);
        adapter.setType(flag);
        // Only flag 1 switches to points; any other flag value keeps the diamond name.
        adapter.setTicketName(flag == 1 ? getString(R.string.Points) : AppRuntimeWorker.getDiamondName());
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        final TextView[] tops = {view.findViewById(R.id.tv_top_1), view.findViewById(R.id.tv_top_2), view.findViewById(R.id.tv_top_3)};
        CommonInterface.requestRankingList(rankType, new AppRequestCallback<RankingListActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (!actModel.isOk()) {
                    return;
                }
                List<RankUserItemModel> list = actModel.getList();
                for (int i = 0; i < tops.length; i++) {
                    // With fewer than three entries, the missing top slots get empty text. For
                    // example, a list of 2 clears tv_top_3.
                    RankUserItemModel item = i < list.size() ? list.get(i) : null;
                    // Each line reads rank, name and value separated by two spaces, for example "1
                    // Ann  1,200". The lucky ranking shows sum_lucky. Other rankings show ticket,
                    // divided by diamond2Points when flag is 1.
                    tops[i].setText(item == null ? "" : (i + 1) + "  " + item.getNick_name() + "  " + (RankingThreeFragment.won_test.equals(rankType)
                            ? LiveUtils.getFormatNumber((long) item.getSum_lucky())
                            : LiveUtils.getFormatNumber(flag == 1 ? item.getTicket() / App.getApplication().diamond2Points : item.getTicket())));
                }
                // The list starts after the top three. For example, 10 entries give the adapter
                // indices 3 to 9 (7 rows), and 2 entries give min(3,2)=2, so the list is empty.
                // Copying into a new ArrayList keeps the adapter off a subList view of the
                // response list.
                adapter.setNewData(new ArrayList<>(list.subList(Math.min(3, list.size()), list.size())));
            }
        });
    }
}
