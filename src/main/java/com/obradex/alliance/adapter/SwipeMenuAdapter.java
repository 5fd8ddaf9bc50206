/*
 * Binds each bank card row in a swipe list: it looks up the card's bank name in a name-to-image
 * map to pick the icon, row background and label colour, then fills the card fields. The map comes
 * either from the caller or from the shared BankImgs.map. The row content's click is sent to the
 * listener registered through setOnDelListener, which must be set before any row is tapped.
 */
package com.obradex.alliance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.BankImg;
import com.obradex.alliance.model.BankImgs;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.glide.GlideRoundTransform;

import java.util.Map;

public class SwipeMenuAdapter extends ListBaseAdapter<BankCardModel> {


   private Context context;
   /**
    * Keyed by the exact bank name string of each BankCardModel, so a name that differs in spelling
    * or spacing finds no entry and gets the default look.
    */
   private Map<String, BankImg> mBankImgmap;
    /**
     * Only onItem is called by this adapter; onTop and onDel are left for other code to use.
     */
    private onSwipeListener mOnSwipeListener;

    public SwipeMenuAdapter(Context context, Map<String, BankImg> mBankImgmap) {
        super(context);
        this.context=context;
        this.mBankImgmap=mBankImgmap;
    }

    /**
     * Uses the shared BankImgs.map, so every adapter built this way reads the same map instance.
     */
    public SwipeMenuAdapter(Context context) {
        super(context);
        this.context =context;
        this.mBankImgmap = BankImgs.map;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_swipe;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        View swipeContent = holder.getView(R.id.swipe_content);
        TextView bankName = (TextView) holder.getView(R.id.tv_bank_name);
        TextView defaultName = (TextView) holder.getView(R.id.tv_default_name);
        TextView legalPerson = (TextView) holder.getView(R.id.tv_legalPerson);
        TextView bankNo = (TextView) holder.getView(R.id.tv_bank_no);
        // Same view as swipeContent (both use R.id.swipe_content), cast to RelativeLayout so its
        // background can be set.
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.swipe_content);
        ImageView iv_bank_icon = (ImageView) holder.getView(R.id.iv_icon);

        // With no map entry for this bank name, the row gets the plain icon, background and label
        // colour, so a recycled row drops the previous bank's look.
        if (mBankImgmap.get(getDataList().get(position).getBankName()) != null) {
            // The map is looked up again by the same name for each value; the entry is already
            // known to be non-null from the check above.
            String imgUrl = mBankImgmap.get(getDataList().get(position).getBankName()).getImgUrl();
            String background = mBankImgmap.get(getDataList().get(position).getBankName()).getBackground();
            if (!TextUtils.isEmpty(imgUrl)) {
                RequestOptions options = new RequestOptions();
                // Skips Glide's memory cache, shows R.mipmap.putong if loading fails, and rounds
                // the corners with GlideRoundTransform at 20.
                options.skipMemoryCache(true).error(R.mipmap.putong).transform(new GlideRoundTransform(context, 20));
                Glide.with(context).asBitmap().load(imgUrl).apply(options).into(iv_bank_icon);
            } else {
                iv_bank_icon.setImageResource(R.mipmap.bank_putong);
            }

            if (!TextUtils.isEmpty(background)) {
                // Each known colour name sets both a matching background image and the label
                // colour; any other name, such as "purple", falls to the same default as an empty
                // value.
                switch (background) {
                    case "red":
                        relativeLayout.setBackgroundResource(R.mipmap.red);
                        defaultName.setTextColor(Color.parseColor("#FD5F39"));
                        break;
                    case "blue":
                        relativeLayout.setBackgroundResource(R.mipmap.blue);
                        defaultName.setTextColor(Color.parseColor("#5573FC"));
                        break;
                    case "green":
                        relativeLayout.setBackgroundResource(R.mipmap.green);
                        defaultName.setTextColor(Color.parseColor("#35CB8B"));
                        break;
                    case "yellow":
                        relativeLayout.setBackgroundResource(R.mipmap.yellow);
                        defaultName.setTextColor(Color.parseColor("#FD9B42"));
                        break;
                    default:
                        relativeLayout.setBackgroundResource(R.mipmap.putong);
                        defaultName.setTextColor(Color.parseColor("#DDB577"));
                }
            } else {
                relativeLayout.setBackgroundResource(R.mipmap.putong);
                defaultName.setTextColor(Color.parseColor("#DDB577"));
            }
        } else {
            iv_bank_icon.setImageResource(R.mipmap.bank_putong);
            relativeLayout.setBackgroundResource(R.mipmap.putong);
            defaultName.setTextColor(Color.parseColor("#DDB577"));
        }

        // The raw card number goes through StringUtils.disposeCardNumber before display.
        bankNo.setText(StringUtils.disposeCardNumber(getDataList().get(position).getBankCardno()));
        legalPerson.setText(getDataList().get(position).getReadName());
        bankName.setText(getDataList().get(position).getBankName());

        // Only a flag equal to "0" hides the default label; a null flag or any other value shows
        // it.
        if (getDataList().get(position).getFlag() != null &&
                getDataList().get(position).getFlag().equals("0")) {
            defaultName.setVisibility(View.GONE);
        } else {
            defaultName.setVisibility(View.VISIBLE);
        }

        // The lambda captures the position at bind time and reads the card from the list when
        // clicked.
        swipeContent.setOnClickListener(v -> mOnSwipeListener.onItem(getDataList().get(position)));
    }

    /**
     * Despite the name, this sets the listener used for all row clicks, not only deletion.
     */
    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public interface onSwipeListener {
        void onTop(String payBank);
        void onDel(String pos);
        void onItem(BankCardModel cardModel);
    }

}
