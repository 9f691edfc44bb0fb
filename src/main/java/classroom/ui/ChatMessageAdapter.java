/*
 * Renders the chat list with two row types: normal user messages, and system rows for join/leave,
 * background and ban notices. Normal rows show a nickname, text with face images and an optional
 * translation. getView picks the layout through getItemViewType, reuses holders by type and hands
 * message text to bindMessage. bindMessage attaches copy and translate listeners, and it switches
 * the translation icon and the translated text by isTranslated and by the app language.
 * buildFaceText turns [em_N] tokens into image spans loaded from the face asset folder. The
 * adapter reads the list passed to its constructor directly, so callers change that list and then
 * refresh.
 */
package classroom.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.classroom.bean.ChatMessage;
import app.classroom.common.LanguageUtils;
import app.classroom.ui.VerticalCenterImageSpan;

import com.zalnotra.R;
import com.zalnotra.tools.HttpTextView;
import com.talkcloud.room.TKRoomManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

@skin.support.annotation.Skinable
public class ChatMessageAdapter extends BaseAdapter {

    public ArrayList<ChatMessage> messages;
    public Context context;
    public final int normalType = 0;
    public final int systemType = 1;

    public ChatMessageAdapter(ArrayList<ChatMessage> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    /**
     * Static accessor that ChatCopyListener uses to reach this adapter's Context for the clipboard
     * and the toast.
     */
    public static Context getContext(ChatMessageAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the ChatMessage.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The size check covers an empty list; otherwise system messages get type 1 and all others
        // get type 0, matching the two layouts in getView.
        return messages.size() > 0 ? messages.get(position).isSystem() ? systemType
                : normalType : normalType;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, so a row is recycled
        // only into a row of the same type and the tag casts in getView hold.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ChatViewHolder holder = null;
        SystemViewHolder systemHolder = null;
        if (convertView == null) {
            if (type == normalType) {
                holder = new ChatViewHolder();
                convertView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.tk_layout_chat_list_item, null);
                holder.container = convertView
                        .findViewById(R.id.lin_normal);
                holder.nickname = convertView
                        .findViewById(R.id.txt_msg_nickname);
                holder.chineseText = convertView
                        .findViewById(R.id.txt_ch_msg);
                holder.translationIcon = convertView
                        .findViewById(R.id.img_translation);
                holder.englishText = convertView
                        .findViewById(R.id.txt_eng_msg);
                holder.divider = convertView.findViewById(R.id.view);
                convertView.setTag(holder);
            } else if (type == systemType) {
                systemHolder = new SystemViewHolder();
                convertView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.tk_layout_system_chat_list_item, null);
                systemHolder.container = convertView
                        .findViewById(R.id.rel_system);
                systemHolder.text = convertView
                        .findViewById(R.id.txt_ch_msg);
                systemHolder.divider = convertView.findViewById(R.id.view);
                convertView.setTag(systemHolder);
            }
        } else {
            if (type == normalType) {
                holder = (ChatViewHolder) convertView.getTag();
            } else if (type == systemType) {
                systemHolder = (SystemViewHolder) convertView.getTag();
            }
        }
        // With an empty list nothing is bound, and the row is returned as inflated or as last
        // bound.
        if (messages.size() > 0) {
            ChatMessage m = messages.get(position);
            if (type == normalType) {
                // Normal rows whose message or user is null are left as they were inflated or last
                // bound.
                if (m != null && m.getUser() != null) {
                    // Decodes HTML entities in the nickname and writes the result back into the
                    // user object, so the decoded name persists beyond this row.
                    m.getUser().nickName = StringEscapeUtils
                            .unescapeHtml4(m.getUser().nickName);
                    // When the sender's peerId matches the local user, the row shows the localized
                    // "me" label in its own style instead of the nickname.
                    if (TKRoomManager.getInstance().getMySelf().peerId
                            .equals(m.getUser().peerId)) {
                        holder.nickname
                                .setTextAppearance(context,
                                        R.style.msg_nickname_color);
                        holder.nickname.setText(context
                                .getString(R.string.me));
                    } else {
                        holder.nickname.setTextAppearance(context,
                                R.style.white);
                        holder.nickname.setText(m.getUser().nickName);
                    }
                    bindMessage(m, position, holder.chineseText,
                            holder.englishText, holder.translationIcon,
                            holder.divider);
                    holder.container
                            .setOnClickListener(new ChatItemClickListener(this));}
            } else if (type == systemType) {
                // The style is reset to white first because a recycled system row may still carry
                // the enter or ban style from an earlier message.
                systemHolder.text.setTextAppearance(context, R.style.white);
                if (m != null) {
                    if (m.getUser() != null) {
                        if (m.isSystem()) {
                            // Type 1 is a join or leave notice, built as nickname, role in
                            // parentheses, then the join or leave string; a user whose role is 3
                            // gets empty parentheses, since getRoleName returns "".
                            if (m.getType() == 1) {
                                systemHolder.text
                                        .setTextAppearance(context,
                                                R.style.msg_system_enter);

                                systemHolder.text.setText(m.getUser().nickName
                                        + " ("
                                        + getRoleName(m.getUser().role)
                                        + ") "
                                        + (m.isJoin() ? context
                                        .getString(R.string.join)
                                        : context
                                        .getString(R.string.leave)));
                            } else {
                                if (m.getBanState() == 1) {
                                    systemHolder.text.setTextAppearance(
                                            context,
                                            R.style.msg_system_ban);

                                }
                                // Any other type is a background notice: the sender's devicetype
                                // property followed by back_msg when the user went to the
                                // background, or re_back_msg when they returned.
                                String back_msg = m.isInBackground() ? context
                                        .getString(R.string.back_msg)
                                        : context.getString(R.string.re_back_msg);
                                String name = (String) m.getUser().properties
                                        .get("devicetype") + back_msg;

                                systemHolder.text.setText(name);
                            }

                        }

                    } else {
                        // System messages without a user show their own message text, in the ban
                        // style when getBanState is 1.
                        if (m.isSystem()) {
                            if (m.getBanState() == 1) {
                                systemHolder.text.setTextAppearance(context,
                                        R.style.msg_system_ban);

                            }
                            systemHolder.text.setText(m.getMessage());

                        }
                    }
                }


                systemHolder.container.setOnClickListener(new ChatSystemItemClickListener(this));
            }
        }

        return convertView;
    }

    /**
     * 绑定消息数据
     */
    public void bindMessage(ChatMessage m, int position, HttpTextView chineseText,
                               TextView englishText, ImageView translationIcon, View divider) {

        // Text and colors are set only for a non-empty message.
        if (!TextUtils.isEmpty(m.getMessage())) {
            SpannableStringBuilder fragmentText = buildFaceText(m
                    .getMessage());
            chineseText.setTextColor(context.getResources().getColor(R.color.white));
            chineseText.setLinkTextColor(context.getResources().getColor(R.color.white));
            chineseText.setUrlText(fragmentText);
        }
        // The copy and translate listeners are created on every bind, so each one holds this row's
        // current message and position.
        chineseText.setOnLongClickListener(new ChatCopyListener(this, m));

        translationIcon.setOnClickListener(new ChatTranslateClickListener(this, m, position));
        if (!TextUtils.isEmpty(m.getTranslation())) {
            englishText.setText(buildFaceText(m.getTranslation()));
        }
        // Japanese uses the zhongri icon pair and other languages use the default pair. In both
        // cases a translated message shows the translation and divider with the disabled icon, and
        // an untranslated one hides both.
        if (LanguageUtils.isJapanese()) {
            if (m.isTranslated()) {
                translationIcon
                        .setImageResource(R.drawable.tk_translation_zhongri_disable);
                divider.setVisibility(View.VISIBLE);
                englishText.setVisibility(View.VISIBLE);
            } else {
                translationIcon
                        .setImageResource(R.drawable.tk_translation_zhongri_default);
                englishText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        } else {
            if (m.isTranslated()) {
                translationIcon
                        .setImageResource(R.drawable.tk_translation_disable);
                divider.setVisibility(View.VISIBLE);
                englishText.setVisibility(View.VISIBLE);
            } else {
                translationIcon
                        .setImageResource(R.drawable.tk_translation_default);
                englishText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 解析表情
     */
    public final SpannableStringBuilder buildFaceText(String text) {
        SpannableStringBuilder fragmentText = new SpannableStringBuilder(text);
        // Matches "[em_" followed by exactly one digit and "]": "[em_3]" matches, "[em_12]" does
        // not.
        String regex = "(\\[em_)\\d{1}(\\])";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String token = matcher.group();
            Bitmap bitmap;
            try {
                // Strips the brackets, so "[em_3]" loads the asset face/em_3.png.
                String str = token.substring(1, token.length() - 1) + ".png";
                AssetManager assets = context.getAssets();
                InputStream is = assets.open("face/" + str);
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
                VerticalCenterImageSpan span = new VerticalCenterImageSpan(
                        context, bitmap);
                int start = matcher.start();
                int end = matcher.end();
                // The span covers the whole token, so the image is drawn in place of the token
                // text while the string itself stays unchanged.
                fragmentText.setSpan(span, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return fragmentText;
    }

    /**
     * Roles 0, 1, 2 and 4 map to the teacher, assistant, student and lass_patrol strings; any
     * other role gives an empty string.
     */
    public final String getRoleName(int role) {
        if (role == 0) {
            return context.getString(R.string.teacher);
        } else if (role == 2) {
            return context.getString(R.string.student);
        } else if (role == 4) {
            return context.getString(R.string.lass_patrol);
        } else if (role == 1) {
            return context.getString(R.string.assistant);
        } else {
            return "";
        }
    }

    class ChatViewHolder {
        public LinearLayout container;
        public TextView nickname;
        public HttpTextView chineseText;
        public ImageView translationIcon;
        public TextView englishText;
        public View divider;
    }

    class SystemViewHolder {
        public RelativeLayout container;
        public TextView text;
        public View divider;
    }
}
