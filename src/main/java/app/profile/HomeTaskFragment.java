/*
 * Builds the task screen: it inflates the layout, attaches a back handler and one numbered click
 * handler per task row, then fills nine count labels from GoldManager.getTaskCount. bindSizeCounts
 * reads the counts again on each call and writes each one as "count/limit" text. The first label
 * has a limit of 6 and the other eight have a limit of 2. onCreateView must call it after
 * inflation, because it looks the labels up inside the view it is given.
 */
package app.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsalin.perpetualcalendar.R;

import ads.BackClickListener;
import ads.ResourceIds;
import app.util.GoldManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemClickListener;

import java.util.HashMap;

public final class HomeTaskFragment extends Fragment {
    public HashMap viewCache;

    /**
     * Does nothing for a null view. Otherwise each lookup must find its TextView, because the
     * Kotlin check throws when a label is missing from the layout. Label sizeN always shows
     * getTaskCount(N): a count of 1 for index 3 shows "1/2" on size3, and a count of 4 for index 0
     * shows "4/6" on size0.
     */
    public final void bindSizeCounts(View view) {
        if (view != null) {
            TextView textView = (TextView) view.findViewById(ResourceIds.size0);
            Intrinsics.checkExpressionValueIsNotNull(textView, "size0");
            textView.setText(String.valueOf(GoldManager.getTaskCount(0)) + "/6");
            TextView textView2 = (TextView) view.findViewById(ResourceIds.size1);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "size1");
            textView2.setText(String.valueOf(GoldManager.getTaskCount(1)) + "/2");
            TextView textView3 = (TextView) view.findViewById(ResourceIds.size2);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "size2");
            textView3.setText(String.valueOf(GoldManager.getTaskCount(2)) + "/2");
            TextView textView4 = (TextView) view.findViewById(ResourceIds.size3);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "size3");
            textView4.setText(String.valueOf(GoldManager.getTaskCount(3)) + "/2");
            TextView textView5 = (TextView) view.findViewById(ResourceIds.size4);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "size4");
            textView5.setText(String.valueOf(GoldManager.getTaskCount(4)) + "/2");
            TextView textView6 = (TextView) view.findViewById(ResourceIds.size5);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "size5");
            textView6.setText(String.valueOf(GoldManager.getTaskCount(5)) + "/2");
            TextView textView7 = (TextView) view.findViewById(ResourceIds.size6);
            Intrinsics.checkExpressionValueIsNotNull(textView7, "size6");
            textView7.setText(String.valueOf(GoldManager.getTaskCount(6)) + "/2");
            TextView textView8 = (TextView) view.findViewById(ResourceIds.size7);
            Intrinsics.checkExpressionValueIsNotNull(textView8, "size7");
            textView8.setText(String.valueOf(GoldManager.getTaskCount(7)) + "/2");
            TextView textView9 = (TextView) view.findViewById(ResourceIds.size8);
            Intrinsics.checkExpressionValueIsNotNull(textView9, "size8");
            textView9.setText(String.valueOf(GoldManager.getTaskCount(8)) + "/2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A null inflater fails at once because checkNotNullParameter throws, so the throw that
        // follows is never reached.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false, so the container only supplies layout parameters and the
        // framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_home_task, viewGroup, false);
        // Each row passes its own number plus the fragment and the root view. layou0 through
        // layout7 get 1 through 8 and layout8 gets 0, so the numbers are shifted by one against
        // the layout ids.
        if (view != null) {
            ((ImageView) view.findViewById(ResourceIds.backBtn)).setOnClickListener(new BackClickListener(this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layou0)).setOnClickListener(new ItemClickListener(1, this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layout1)).setOnClickListener(new ItemClickListener(2, this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layout2)).setOnClickListener(new ItemClickListener(3, this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layout3)).setOnClickListener(new ItemClickListener(4, this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layout4)).setOnClickListener(new ItemClickListener(5, this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layout5)).setOnClickListener(new ItemClickListener(6, this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layout6)).setOnClickListener(new ItemClickListener(7, this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layout7)).setOnClickListener(new ItemClickListener(8, this, view));
            ((RelativeLayout) view.findViewById(ResourceIds.layout8)).setOnClickListener(new ItemClickListener(0, this, view));
            // Within this class only this call fills the labels. Counts that change while the view
            // is alive show only after bindSizeCounts runs again or the view is recreated.
            bindSizeCounts(view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
