/*
 * Shows a translucent dialog listing saved reading positions, one row per ReadingWrapper labelled
 * by its device name, and reports the tapped row's index. The list comes from the KEY_LIST
 * argument in onCreate. onCreateView builds a ReadingListAdapter whose clicks go through an inner
 * listener that forwards to the listener field.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import ir.zennetro.mybook.taghchecore.data.netobject.ReadingWrapper;
import ir.zennetro.presentation.views.TextView;

import java.util.ArrayList;

public class ReadingHistoryDialog extends BaseDialogFragment {

    public ArrayList<ReadingWrapper> readings;
    /**
     * Set by the caller and read only when a row is clicked, so it can be assigned after the
     * dialog is created.
     */
    public OnReadingSelectedListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a serializable ArrayList under KEY_LIST; if no arguments were
        // set, getArguments() returns null and this line throws.
        this.readings = (ArrayList) getArguments().getSerializable("KEY_LIST");
    }

    @Override
    public CharSequence getTitle() {
        return "انتخاب آخرین موقعیت مطالعه";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_reading_list, container, true);
        ((ListView) rootView.findViewById(R.id.list)).setAdapter(new ReadingListAdapter(activity, this.readings, new OnReadingSelectedListener() {
            public void onReadingSelected(int position) {
                ReadingHistoryDialog.this.listener.onReadingSelected(position);
            }
        }));
        return rootView;
    }

    static class ReadingListAdapter extends BaseAdapter {
        public OnReadingSelectedListener listener;
        public Context context;
        public ArrayList<ReadingWrapper> readings;

        private static class ReadingViewHolder {
            public TextView deviceName;

            public ReadingViewHolder(View view) {
                this.deviceName = (TextView) view.findViewById(R.id.device_name_text);
            }
        }

        public ReadingListAdapter(Context context, ArrayList<ReadingWrapper> readings, OnReadingSelectedListener listener) {
            this.context = context;
            this.readings = readings;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return this.readings.size();
        }

        @Override
        public Object getItem(int position) {
            return this.readings.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as IDs, so an ID follows the row's place in the list, not the
            // reading it shows.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReadingViewHolder holder;
            // Row views are recycled: a new row stores its holder as its tag and a reused row
            // reads it back, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.holder_reading, parent, false);
                holder = new ReadingViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReadingViewHolder) convertView.getTag();
            }
            ReadingWrapper reading = this.readings.get(position);
            holder.deviceName.setText(reading.device);
            // A fresh click listener is set on every bind, so a recycled row reports its current
            // position, not the one it was created for.
            holder.deviceName.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ReadingListAdapter.this.listener.onReadingSelected(position);
                }
            });
            return convertView;
        }
    }

    public interface OnReadingSelectedListener {
        void onReadingSelected(int i);
    }
}
