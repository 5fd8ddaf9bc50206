/*
 * A full-screen popup for typing a payment password on a built-in number pad. Each digit button
 * appends its own label to the password view, a delete button removes the last character, and
 * tapping the password view or the down control shows or hides the pad. setCallBack passes the
 * finished string from the password view on to the caller. The getters and setters expose the
 * title, content, amount and remark views so the caller can fill in their text.
 */
package com.obradex.alliance.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obradex.alliance.R;

public class WithdrawPop extends PopupWindow {

    private SFPayPassWordInPutView passWordView;

    private LinearLayout keyboard;

    private ImageView close;

    private TextView title;
    private TextView content;
    private TextView money;
    private TextView remark;
    private TextView money_tv;

    private Context mContext;

    public WithdrawPop(Context context) {
        super(context);

        mContext = context;

        // Gives the window a background drawable, filled with the colour resource behind the
        // content.
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.r_black));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.pop_anim_style);

        // Inflated with no parent, because the popup window supplies the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_withdraw, null);

        setContentView(view);

        passWordView = view.findViewById(R.id.passWordView);

        keyboard = view.findViewById(R.id.keyboard);

        close = view.findViewById(R.id.close);

        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);
        money = view.findViewById(R.id.money);
        remark = view.findViewById(R.id.remarks);
        money_tv = view.findViewById(R.id.money_tv);

        close.setOnClickListener(v -> dismiss());

        // The pad is four rows. In rows one to three, children 0 to 2 are keys. In row four,
        // children 1 and 2 get listeners here: a digit and delete.
        LinearLayout one = view.findViewById(R.id.one);
        LinearLayout two = view.findViewById(R.id.two);
        LinearLayout three = view.findViewById(R.id.three);
        LinearLayout four = view.findViewById(R.id.four);

        // The show and hide listeners read the keyboard field when tapped, so after setKeyboard
        // they toggle whichever layout is stored.
        passWordView.setOnClickListener(v -> keyboard.setVisibility(View.VISIBLE));

        view.findViewById(R.id.down).setOnClickListener(v -> keyboard.setVisibility(View.GONE));

        // The cast needs each key to be a Button, and its visible label is the character appended.
        four.getChildAt(1).setOnClickListener(v -> {
            passWordView.addString(((Button) v).getText().toString());
        });

        four.getChildAt(2).setOnClickListener(v -> {
            // The empty case is guarded so that deleteCharAt is never called with index -1.
            if(!TextUtils.isEmpty(passWordView.getmString())){
                // deleteCharAt changes the buffer in place and returns it, so this is also the
                // view's own buffer; invalidate redraws the shorter input.
                StringBuffer buffer = passWordView.getmString().deleteCharAt(passWordView.getmString().length() - 1);

                passWordView.setmString(buffer);
                passWordView.invalidate();
            }
        });

        // Binds nine digit keys, three per row. getChildAt returns null for a missing index, so
        // each row must have at least three children.
        for (int i = 0; i < 3; i++) {
            one.getChildAt(i).setOnClickListener(v -> {
                passWordView.addString(((Button) v).getText().toString());
            });

            two.getChildAt(i).setOnClickListener(v -> {
                passWordView.addString(((Button) v).getText().toString());
            });

            three.getChildAt(i).setOnClickListener(v -> {
                passWordView.addString(((Button) v).getText().toString());
            });

        }

    }

    public void setCallBack(CallBack callBack){
        // Wraps the caller's callback in the view's own callback type. The callBack is captured as
        // is and is only invoked when the view reports a finished string.
        passWordView.setCallBack(s -> callBack.onStringSuccess(s));
    }

    public interface CallBack{
        void onStringSuccess(String password);
    }

    public SFPayPassWordInPutView getPassWordView() {
        return passWordView;
    }

    /**
     * The key and delete listeners read this field when pressed, so after a replacement they type
     * into the new view, while the old one stays in the layout.
     */
    public void setPassWordView(SFPayPassWordInPutView passWordView) {
        this.passWordView = passWordView;
    }

    public LinearLayout getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(LinearLayout keyboard) {
        this.keyboard = keyboard;
    }

    public ImageView getClose() {
        return close;
    }

    /**
     * The dismiss listener stays on the inflated close view, and a view passed in here gets none.
     */
    public void setClose(ImageView close) {
        this.close = close;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getContent() {
        return content;
    }

    public void setContent(TextView content) {
        this.content = content;
    }

    public TextView getMoney() {
        return money;
    }

    public void setMoney(TextView money) {
        this.money = money;
    }

    public TextView getRemark() {
        return remark;
    }

    public void setRemark(TextView remark) {
        this.remark = remark;
    }

    public TextView getMoney_tv() {
        return money_tv;
    }

    public void setMoney_tv(TextView money_tv) {
        this.money_tv = money_tv;
    }
}
