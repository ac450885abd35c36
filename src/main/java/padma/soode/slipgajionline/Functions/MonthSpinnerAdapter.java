/*
 * Feeds the month spinner: each row inflates custom_spinner_row and shows the name of the
 * BulanModel at that position in the list passed to the constructor.
 */
package padma.soode.slipgajionline.Functions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import padma.soode.slipgajionline.Model.BulanModel;
import padma.soode.slipgajionline.R;

public class MonthSpinnerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BulanModel> base;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference, so the count follows later changes to it once the
     * spinner is refreshed.
     */
    public MonthSpinnerAdapter(Context context, ArrayList<BulanModel> data) {
        this.context = context;
        this.base = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return base.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a fresh row on every call instead of reusing the given view. BaseAdapter builds
        // dropdown rows through this method too, so the closed spinner and its list look the same.
        view = inflater.inflate(R.layout.custom_spinner_row, null);
        TextView tv = view.findViewById(R.id.custon_spinner_text);
        BulanModel model = base.get(i);
        tv.setText(model.getName());
        return view;
    }
}
