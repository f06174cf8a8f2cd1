/*
 * Lists every stored circle post in a vertical list spaced by SpacesItemDecoration. A tap on a
 * post opens CircleItemInfoActivity with that post's circleId. The Butter Knife binding is made in
 * onCreateView and released in onDestroyView.
 */
package com.norlatec.ss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlatec.ss.R;
import com.norlatec.ss.activity.CircleItemInfoActivity;
import com.norlatec.ss.adapter.CircleAdapter;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.utils.SpacesItemDecoration;

/**
 * 圈子: every circle post; a tap opens its detail.
 */
public class CircleFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept from bind so onDestroyView can release the view references. Views are rebuilt each time
     * onCreateView runs.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // loadAll reads every CircleData row once, when the view is created. Rows added later
        // appear only after the view is created again.
        CircleAdapter adapter = new CircleAdapter(R.layout.recyclerview_circle_item, GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().loadAll());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a SpacesItemDecoration built from the values 0 and 20 to the list.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 20));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CircleItemInfoActivity.class);
                // Reads the tapped post from the adapter's data at that position and passes its
                // circleId under "circleId".
                intent.putExtra("circleId", ((CircleData) adapter.getData().get(position)).getCircleId());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound views are released here.
        unbinder.unbind();
    }
}
