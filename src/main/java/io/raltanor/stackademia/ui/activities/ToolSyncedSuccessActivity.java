/*
 * Shows a confirmation screen for a synced tool, using the Mendeley logo when the intent's
 * toolType is "mendeley". Both the back and done buttons close it with RESULT_OK and hand the same
 * toolType back to the caller.
 */
package io.raltanor.stackademia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.databinding.ActivityToolBinding;
import io.raltanor.stackademia.util.Utils;

public class ToolSyncedSuccessActivity extends BaseActivity {
    private ActivityToolBinding binding;
    private String toolType;
    private final String toolTitle = "";
    private final String toolImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // toolType may be null when the extra is absent; the null check below and the returned
        // extra both allow for that.
        toolType = getIntent().getStringExtra("toolType");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tool);
        binding.backButton.setOnClickListener(v -> {
            closePage();
        });

        binding.doneButton.setOnClickListener( v -> {
            closePage();
        });

        if(toolType != null) {
            // Any other toolType keeps the layout's default image.
            if(toolType.equals("mendeley")) {
                binding.toolImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.mendeley_logo));
            }
        }

        binding.toolTitle.setText(toolTitle);

        Utils.applyFont(binding.getRoot());
    }

    private void closePage() {
        Intent openResIntent = new Intent();
        openResIntent.putExtra("toolType", toolType);
        setResult(Activity.RESULT_OK, openResIntent);
        finish();
    }
}
