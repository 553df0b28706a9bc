package com.dorrafen.bankcard;

import android.view.View;
import android.widget.CompoundButton;

final class SaveCardListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    private PayVerifyView owner;

    SaveCardListener(PayVerifyView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        View passwordPanel = owner.findViewById(2131230795);
        int visibility;
        if(isChecked)
            visibility = 0;
        else
            visibility = 8;
        passwordPanel.setVisibility(visibility);
    }
}
