/*
 * Builds one ContentModel per entry of titles, all with the same icon, and shows them in a
 * vertical RecyclerView through ContentAdapter. onCreate creates the adapter before onResume uses
 * it. onResume re-enables starting from a row each time the screen comes back.
 */
package ahsan.khilji.maths5oxfordkeybook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the book sections. Row order must match the cases in ContentAdapter, which give each
 * position its starting page.
 */
public class MainActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ContentAdapter contentAdapter;

    /**
     * Twenty-three titles, and each title's index becomes its row position, so inserting or
     * reordering entries shifts which section a row opens.
     */
    private String[] titles = {
            "Assess and Review 1", "Numbers and Arithmetic Operations", "HCF and LCM", "Fractions",
            "Decimal Fractions and Percentages", "Measurements: Distance, Time, and Temperature",
            "Unitary Method: Ratio and Proportion", "Geometry", "Perimeter and Area",
            "Information Handling", "Assess and Review 2", "WorkSheets", "Answer Unit 1",
            "Answer Unit 2", "Answer Unit 3", "Answer Unit 4", "Answer Unit 5", "Answer Unit 6",
            "Answer Unit 7", "Answer Unit 8", "Answer Unit 9", "Answer Unit 10", "Answer Unit 11",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<ContentModel> modellist = new ArrayList<>();
        for (String title : titles) {
            modellist.add(new ContentModel(R.drawable.content_icon, title));
        }
        recyclerView = findViewById(R.id.recyclerview_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Assigned here because onResume, which the lifecycle runs after onCreate, calls
        // setCanStart on this field.
        contentAdapter = new ContentAdapter(modellist);
        recyclerView.setAdapter(contentAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // re-arm the rows after returning from a section
        contentAdapter.setCanStart(true);
    }
}
