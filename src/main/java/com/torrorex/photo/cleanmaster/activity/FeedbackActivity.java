/*
 * Shows the default feedback conversation as a chat list whose first row is a fixed default reply,
 * followed by the conversation's replies in order. loadData binds the views and attaches the back,
 * send and refresh listeners, each given this activity. setupViews sets the adapter on replyList,
 * which loadData assigns, so loadData must have run first. setupViews also builds the agent and
 * conversation, requests a sync and stores a reply size of 0.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.activity.CleanerBaseActivity;
import com.torrorex.photo.cleanmaster.R;
import com.torrorex.photo.cleanmaster.update.ReplyPrefs;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.List;

public class FeedbackActivity extends CleanerBaseActivity {
	// 数据
	Conversation conversation;
	private FeedbackAgent feedbackAgent;
	private List<Reply> replies;
	ImageView backButton;     // 返回按钮
	TextView titleView;       // 标题
	ListView replyList;       // 消息列表
	ReplyAdapter adapter;
	private ImageView sendButton; // 发送按钮
	EditText inputContent; // 输入内容
	private ReplyPrefs replyPrefs;
	/**
	 * Created with the activity itself; this class's handleMessage does nothing with what it
	 * receives.
	 */
	Handler handler = new FeedbackHandler(FeedbackActivity.this);

	SwipeRefreshLayout refreshLayout;

	@Override
	public void loadData() {
		setContentView(R.layout.umeng_fb_activity_conversation);
		// The view with id iv_right serves as the back button, so its image and click listener are
		// replaced here.
		backButton = (ImageView) findViewById(R.id.iv_right);
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton.setImageResource(R.drawable.back_btn_selector);
		titleView.setText(R.string.pwdsetting_aboutour_feedback_title);
		backButton.setOnClickListener(new FeedbackCloseListener(FeedbackActivity.this));
		replyList = (ListView) findViewById(R.id.fb_reply_list);
		sendButton = (ImageView) findViewById(R.id.fb_send_btn);
		inputContent = (EditText) findViewById(R.id.fb_send_content);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
		refreshLayout.setColorSchemeResources(R.color.bg_red, R.color.text_password_wrong, R.color.theme_bg_blue);

		sendButton.setOnClickListener(new FeedbackSendListener(FeedbackActivity.this));
		refreshLayout.setOnRefreshListener(new FeedbackRefreshListener(FeedbackActivity.this));
	}

	@Override
	protected void setupViews() {
		replyPrefs = new ReplyPrefs(this);
		feedbackAgent = new FeedbackAgent(this);
		conversation = feedbackAgent.getDefaultConversation();
		adapter = new ReplyAdapter();
		replyList.setAdapter(adapter);
		syncConversation();
		resetReplySize();
	}

	@Override
	protected void handleMessage(Message msg) {

	}

	/**
	 * Sync results are delivered to a FeedbackSyncListener built with this activity.
	 */
	final void syncConversation() {
		conversation.sync(new FeedbackSyncListener(FeedbackActivity.this));
	}

	/**
	 * Only btn_menu is handled; clicks on any other id are ignored.
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {
			case R.id.btn_menu:
				finish();
				break;
		}
	}

	private void resetReplySize() {
		replyPrefs.saveReplySize(0);

	}

	/**
	 * Position p shows reply p-1, and position 0 is reserved for the default reply. For example,
	 * three replies give a count of 4, and position 2 shows reply 1.
	 */
	class ReplyAdapter extends BaseAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// The header uses fb_custom_item, the same layout as developer replies, which is why
			// both report view type 0 and can share recycled views.
			if (position == 0) {
				ViewHolder holder = null;
				if (convertView == null) {
					view = LayoutInflater.from(context).inflate(R.layout.fb_custom_item, null);
					holder = new ViewHolder();
					holder.text = (TextView) view.findViewById(R.id.fb_reply_item);
					view.setTag(holder);
				} else {
					view = convertView;
					holder = (ViewHolder) view.getTag();
				}
				holder.text.setText(R.string.default_reply);
			} else {
				final Reply reply = conversation.getReplyList().get(position - 1);
				ViewHolder holder = null;
				// The layout is chosen only when inflating. A recycled convertView is reused as
				// is, so this relies on getItemViewType giving the header and developer replies a
				// different type from user replies.
				if (convertView == null) {
					if (("dev_reply").equals(reply.type)) {
						view = LayoutInflater.from(context).inflate(R.layout.fb_custom_item, null);
					} else {
						view = LayoutInflater.from(context).inflate(R.layout.fb_custom_replyitem, null);
					}
					holder = new ViewHolder();
					holder.text = (TextView) view.findViewById(R.id.fb_reply_item);
					view.setTag(holder);
				} else {
					view = convertView;
					holder = (ViewHolder) view.getTag();
				}
				holder.text.setText(reply.content);

			}
			return view;
		}

		class ViewHolder {
			TextView text;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		/**
		 * Returns 0 for the header and "dev_reply" entries and 1 otherwise. These must match the
		 * layouts chosen in getView and stay below getViewTypeCount's 2.
		 */
		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return 0;
			}
			final Reply reply = conversation.getReplyList().get(position - 1);
			if (("dev_reply").equals(reply.type)) {
				return 0;
			}
			return 1;
		}

		@Override
		public int getCount() {
			// The +1 is the default reply row, so an empty conversation still shows one row.
			return conversation.getReplyList().size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// Row 0, the default reply, has no Reply.
			return position == 0 ? null : conversation.getReplyList().get(position - 1);

		}

		@Override
		public long getItemId(int position) {
			// Ids are plain positions, so a reply's id changes when items before it shift.
			return position;
		}
	}

}
