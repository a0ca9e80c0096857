/*
 * Fills a RecyclerView with rows of an icon and a title taken from a list of ContentModel. Tapping
 * a row starts BookClass with a start-page index and a title picked by the row's position. Rows
 * and switch cases are matched by order alone, so the list order must follow the cases. A canStart
 * flag lets only one tap through; it closes on the first accepted tap and opens again only through
 * setCanStart(true). Rows fade in the first time scrolling reaches a position beyond any reached
 * before.
 */
package ahsan.khilji.maths5oxfordkeybook;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
    /**
     * The list is kept by reference, and position n in it must match case n of the click switch.
     */
    private List<ContentModel> modellist;
    /**
     * The highest position animated so far; it starts at -1 so that position 0 also fades in.
     */
    private int lastposition = -1;
    /**
     * A one-shot gate for launching BookClass; the first accepted tap sets it false, and it stays
     * false until setCanStart(true).
     */
    private boolean canStart = true;

    public ContentAdapter(List<ContentModel> modellist) {
        this.modellist = modellist;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the row's layout params but leaves
        // attaching to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_content, parent, false);
        return new ContentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {

        // The data is rebound on every call, because holders are reused for different positions.
        holder.setData(modellist.get(position).getImageResource(), modellist.get(position).getTitle());
        holder.relativeLayout.setMotionEventSplittingEnabled(true);
        // A fresh listener replaces the one left on the recycled row, so the click always reads
        // this holder's current position.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Once one tap gets through, later taps, including a quick double tap, do nothing
                // until the gate reopens.
                if (canStart) {

                    canStart = false;

                    Intent intent;
                    // getAdapterPosition is read at click time rather than using the bound
                    // position, so a row that has moved since binding still maps correctly.
                    // NO_POSITION (-1) falls to the default case.
                    switch (holder.getAdapterPosition()) {

                        case 0:
                            intent = new Intent(v.getContext(), BookClass.class);
                            // Each "book_id" is a page index into BookClass's pageImages; "0"
                            // opens the first image, math_001.
                            intent.putExtra("book_id", "0");
                            intent.putExtra("book_name", "Assess and Review 1");
                            break;
                        case 1:
                            intent = new Intent(v.getContext(), BookClass.class);
                            // Sections start where the previous one ends: case 0 starts at 0 and
                            // case 1 at 9, so the first section spans indices 0..8, nine pages.
                            intent.putExtra("book_id", "9");
                            intent.putExtra("book_name", "Numbers and Arithmetic Operations");
                            break;
                        case 2:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "17");
                            intent.putExtra("book_name", "HCF and LCM");
                            break;
                        case 3:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "26");
                            intent.putExtra("book_name", "Fractions");
                            break;
                        case 4:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "35");
                            intent.putExtra("book_name", "Decimal Fractions and Percentages");
                            break;
                        case 5:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "48");
                            intent.putExtra("book_name", "Measurements: Distance, Time, and Temperature");
                            break;
                        case 6:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "57");
                            intent.putExtra("book_name", "Unitary Method: Ratio and Proportion");
                            break;
                        case 7:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "61");
                            intent.putExtra("book_name", "Geometry");
                            break;
                        case 8:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "73");
                            intent.putExtra("book_name", "Perimeter and Area");
                            break;
                        case 9:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "84");
                            intent.putExtra("book_name", "Information Handling");
                            break;
                        case 10:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "92");
                            intent.putExtra("book_name", "Assess and Review 2");
                            break;
                        case 11:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "98");
                            // A section's length is the gap to the next start, here 125 − 98 = 27
                            // pages, yet the pager still lets the reader swipe past it.
                            intent.putExtra("book_name", "WorkSheets");

                            break;
                        case 12:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "125");
                            intent.putExtra("book_name", "Answer Unit 1");
                            break;
                        case 13:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "128");
                            intent.putExtra("book_name", "Answer Unit 2");
                            break;
                        case 14:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "130");
                            intent.putExtra("book_name", "Answer Unit 3");
                            break;
                        case 15:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "132");
                            intent.putExtra("book_name", "Answer Unit 4");
                            break;
                        case 16:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "135");
                            intent.putExtra("book_name", "Answer Unit 5");
                            break;
                        case 17:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "138");
                            intent.putExtra("book_name", "Answer Unit 6");
                            break;
                        case 18:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "140");
                            intent.putExtra("book_name", "Answer Unit 7");
                            break;
                        case 19:
                            intent = new Intent(v.getContext(), BookClass.class);
                            // Starts 141 and 142 are adjacent, so this section opens on a single
                            // page before the next one begins.
                            intent.putExtra("book_id", "141");
                            intent.putExtra("book_name", "Answer Unit 8");
                            break;
                        case 20:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "142");
                            intent.putExtra("book_name", "Answer Unit 9");
                            break;
                        case 21:
                            intent = new Intent(v.getContext(), BookClass.class);
                            intent.putExtra("book_id", "144");
                            intent.putExtra("book_name", "Answer Unit 10");
                            break;
                        case 22:
                            intent = new Intent(v.getContext(), BookClass.class);
                            // The last start is 147, which leaves indices 147 and 148 before the
                            // 149-image array ends.
                            intent.putExtra("book_id", "147");
                            intent.putExtra("book_name", "Answer Unit 11");
                            break;
                        default:
                            // This intent carries no extras, unlike every numbered case.
                            intent = new Intent(v.getContext(), BookClass.class);
                            break;

                    }

                    // The intent is started from the tapped view's context; canStart is already
                    // false at this point.
                    v.getContext().startActivity(intent);
                }
            }
        });
        // fade in each item only the first time it is reached while scrolling down
        if (lastposition < position) {
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), android.R.anim.fade_in);
            // For example, with lastposition at 5, binding 3 again plays nothing, while binding 6
            // fades in and raises lastposition to 6.
            holder.itemView.setAnimation(animation);
            lastposition = position;
        }
    }

    @Override
    public int getItemCount() {
        // Only as many rows as the list holds are shown, even though the switch has 23 numbered
        // cases.
        return modellist.size();
    }

    /**
     * Caches the row's child views once, so binding avoids repeated findViewById lookups.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView contentIcon;
        TextView contentText;
        RelativeLayout relativeLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);
            contentIcon = itemView.findViewById(R.id.icon_id);
            contentText = itemView.findViewById(R.id.content_text);
            // The RelativeLayout with id linearlayout_content takes the click listener and the
            // motion-event splitting setting.
            relativeLayout = itemView.findViewById(R.id.linearlayout_content);
        }

        /**
         * Private, but the enclosing adapter can still call it because this is an inner class.
         */
        private void setData(int imgresource, String titletext) {
            contentIcon.setImageResource(imgresource);
            contentText.setText(titletext);
        }
    }

    /**
     * This is the only way to reopen the launch gate closed in onClick.
     */
    public void setCanStart(boolean canStart) {
        this.canStart = canStart;
    }
}
