/*
 * Adapter for a load-more RecyclerView of pending-payment order rows. The items are untyped and
 * are not read. Each bound row only gets a click handler on its refund text, which shows a short
 * "退款" (refund) toast.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetro.customer.R;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;

/**
 * Items are plain Objects. Binding never reads them, so every row looks the same apart from what
 * the layout supplies.
 */
public class WaitPayInentsDetailsAdapter extends BaseLoadMoreRecyclerAdapter<Object> {

    LayoutInflater inflater;

    Context mContext;

    public WaitPayInentsDetailsAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so its XML layout
        // parameters apply inside the RecyclerView.
        View itemView = inflater.inflate(R.layout.item_order_waitpay, parent, false);
        IndentsWaitPayHolder viewHolder = new IndentsWaitPayHolder(itemView);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        final IndentsWaitPayHolder itemHolder = (IndentsWaitPayHolder) holder;

        // The listener is set again on every bind and replaces the one from the holder's previous
        // use.
        itemHolder.tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "退款", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up its two text views once per holder, so binding does not search the view tree again.
     */
    class IndentsWaitPayHolder extends RecyclerView.ViewHolder {
        private TextView tv_refund;
        private TextView tv_gray_line;


        public IndentsWaitPayHolder(View itemView) {
            super(itemView);
            tv_refund = (TextView) itemView.findViewById(R.id.tv_refund);
            tv_gray_line = (TextView) itemView.findViewById(R.id.tv_gray_line);
        }

    }


}
