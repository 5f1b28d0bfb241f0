package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raltedex.live.R;

/** Shows the name of the ticket: what a user earns from gifts and calls. */
public class LiveStringTicketTextView extends TextView {

    public LiveStringTicketTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.ticket_name);
    }
}
