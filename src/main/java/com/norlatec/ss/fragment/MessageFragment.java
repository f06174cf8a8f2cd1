/*
 * Lists the current user's chat messages, grouped into one item per partner, and opens
 * ChatActivity for the partner that is tapped. loadChats reads the messages from greenDAO and
 * groups them. It runs when the view is created, and again for each "refresh_msg" broadcast that
 * arrives while the receiver is registered, from onCreateView to onDestroyView.
 */
package com.norlatec.ss.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.norlatec.ss.activity.ChatActivity;
import com.norlatec.ss.adapter.AllChatAdapter;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.GreenDaoManager;
import com.satellite_socialend.greendaodb.ChatDataDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息: the current user's chats, one item per partner; reloads on the "refresh_msg" broadcast.
 */
public class MessageFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AllChatAdapter adapter;
    private Unbinder unbinder;

    /**
     * Uses adapter, which onCreateView assigns before registering this receiver, so every
     * broadcast finds an adapter to refresh.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.setNewData(loadChats());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new AllChatAdapter(R.layout.recyclerview_all_chat_item, loadChats());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // Each group holds at least one message, because a group list is created only when
                // a message is about to be added to it. Every message in a group has the same
                // toUserId, so the first one identifies the partner.
                intent.putExtra("toUserId", adapter.getData().get(position).get(0).getToUserId());
                startActivity(intent);
            }
        });
        // Registered on the context only after the adapter exists. onDestroyView unregisters it,
        // pairing each registration with one removal.
        getContext().registerReceiver(refreshReceiver, new IntentFilter("refresh_msg"));
        return view;
    }

    /**
     * The current user's messages in the order stored, grouped by partner.
     */
    private List<List<ChatData>> loadChats() {
        // Ascending id order keeps the messages in the order they were stored.
        List<ChatData> chats = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder()
                .where(ChatDataDao.Properties.UserId.eq(getCurrentUserId())).orderAsc(ChatDataDao.Properties.Id).list();
        // LinkedHashMap keeps partners in the order of their first message. For example, messages
        // to partners 5, 7 and 5 give two groups: 5 with two messages, then 7 with one.
        Map<Long, List<ChatData>> byPartner = new LinkedHashMap<>();
        for (ChatData chat : chats) {
            if (!byPartner.containsKey(chat.getToUserId())) {
                byPartner.put(chat.getToUserId(), new ArrayList<ChatData>());
            }
            byPartner.get(chat.getToUserId()).add(chat);
        }
        return new ArrayList<>(byPartner.values());
    }

    private Long getCurrentUserId() {
        return getContext().getSharedPreferences("77login_state", Context.MODE_PRIVATE).getLong("phone", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops broadcasts from reloading the adapter once the view is gone.
        // Otherwise the receiver would stay registered on the context.
        getContext().unregisterReceiver(refreshReceiver);
        unbinder.unbind();
    }
}
