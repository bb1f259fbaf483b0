// Stand-in for EaseUI's conversation list (com.hyphenate.easeui.ui.EaseConversationListFragment),
// a support Fragment built in code: one row per conversation of the logged-in user, the latest
// first, showing the other user's name (or id) and the last message. A tap opens
// EaseChatActivity with that user; the own nick and avatar given to newInstance go with it.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private TextView emptyView;

    public static EaseConversationListFragment newInstance(String userNick, String userHead) {
        EaseConversationListFragment fragment = new EaseConversationListFragment();
        Bundle args = new Bundle();
        args.putString("userNick", userNick);
        args.putString("userHead", userHead);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        adapter = new ConversationAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openChat(conversations.get(position));
            }
        });
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无消息");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    private void refresh() {
        if (adapter == null) return;
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations());
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openChat(EMConversation conversation) {
        Bundle args = getArguments();
        Intent intent = new Intent(getActivity(), EaseChatActivity.class);
        intent.putExtra("userId", conversation.conversationId());
        intent.putExtra("userTitle", conversation.getExtField());
        intent.putExtra("userNick", args == null ? null : args.getString("userNick"));
        intent.putExtra("userHead", args == null ? null : args.getString("userHead"));
        startActivity(intent);
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                Context context = parent.getContext();
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                TextView name = new TextView(context);
                name.setTextSize(16);
                row.addView(name);
                row.addView(new TextView(context));
            }
            EMConversation conversation = getItem(position);
            String title = conversation.getExtField();
            ((TextView) row.getChildAt(0)).setText(TextUtils.isEmpty(title) ? conversation.conversationId() : title);
            ((TextView) row.getChildAt(1)).setText(conversation.getLastMessage().getText());
            return row;
        }
    }
}
