package com.dorrafen.bankcard;

import android.view.View;
import android.widget.CompoundButton;

final class SaveCardListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    private PayVerifyView owner;

    SaveCardListener(PayVerifyView payverifyview)
    {
        super();
        owner = payverifyview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        View obj = owner.findViewById(2131230795);
        int i;
        if(flag)
            i = 0;
        else
            i = 8;
        obj.setVisibility(i);
    }
}
