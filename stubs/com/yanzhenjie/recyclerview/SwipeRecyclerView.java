package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for SwipeRecyclerView on ListView: a swipe to the left over a row opens its right menu;
 * a swipe to the right or smoothCloseMenu() closes it.
 */
public class SwipeRecyclerView extends ListView {
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuClickListener;
    private ListAdapter rows;
    private BaseAdapter menuRows;
    private int openPosition = INVALID_POSITION;
    private int downPosition = INVALID_POSITION;
    private float downX;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        rows = adapter;
        menuRows = new BaseAdapter() {
            public int getCount() {
                return rows.getCount();
            }

            public Object getItem(int position) {
                return rows.getItem(position);
            }

            public long getItemId(int position) {
                return rows.getItemId(position);
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return menuRow(position);
            }
        };
        rows.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                openPosition = INVALID_POSITION;
                menuRows.notifyDataSetChanged();
            }
        });
        super.setAdapter(menuRows);
    }

    private View menuRow(int position) {
        LinearLayout row = new LinearLayout(getContext());
        row.addView(rows.getView(position, null, row), new LinearLayout.LayoutParams(0, -2, 1));
        if (position == openPosition && menuCreator != null) {
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            // Only the right menu is shown and left-menu items are dropped, unlike the library,
            // where a swipe to the right opens the left menu.
            menuCreator.onCreateMenu(leftMenu, rightMenu, rows.getItemViewType(position));
            for (int i = 0; i < rightMenu.items.size(); i++) {
                SwipeMenuItem item = rightMenu.items.get(i);
                TextView view = new TextView(getContext());
                view.setText(item.text);
                view.setBackgroundResource(item.background);
                int index = i;
                view.setOnClickListener(v -> {
                    if (menuClickListener != null) menuClickListener.onItemClick(new SwipeMenuBridge(this, index), position);
                });
                row.addView(view, new LinearLayout.LayoutParams(item.width, item.height));
            }
        }
        return row;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downPosition = pointToPosition((int) event.getX(), (int) event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Math.abs(event.getX() - downX) > touchSlop && downPosition != INVALID_POSITION) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // The menu appears at once when the finger lifts, where the library's row follows
                // the finger and slides open.
                openPosition = event.getX() < downX ? downPosition : INVALID_POSITION;
                menuRows.notifyDataSetChanged();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Closes the open menu. */
    public void smoothCloseMenu() {
        if (openPosition != INVALID_POSITION) {
            openPosition = INVALID_POSITION;
            menuRows.notifyDataSetChanged();
        }
    }
}
