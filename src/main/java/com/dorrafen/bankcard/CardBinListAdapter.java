/*
 * List adapter that builds one row per CardBinInfo, showing the bank icon, name, single and daily
 * limits, and a debit or credit badge. It also serves as the DownloadListener for the icon
 * downloads it starts. getView first looks for the icon in the app cache directory, under the last
 * path segment of its URL. If no decodable file is there, it posts an ImageDownloadTask with this
 * adapter as the listener. onDataLoaded then writes the bytes to that same file name and sets the
 * decoded bitmap on the task's ImageView, so later rows can read the icon from disk.
 */
package com.dorrafen.bankcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.download.DownloadListener;
import com.dorrafen.download.DownloadTask;
import com.dorrafen.download.ImageDownloadTask;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

final class CardBinListAdapter extends BaseAdapter implements DownloadListener
{
    /**
     * Supplies the context for the cache directory, the activity for inflating rows, and post()
     * for running download tasks.
     */
    private BankCardListView host;
    /**
     * Raw list whose elements getView casts to CardBinInfo; when it is null, getCount reports zero
     * rows.
     */
    private List<CardBinInfo> cardBins;

    public CardBinListAdapter(BankCardListView page, List list)
    {
        this.host = page;
        this.cardBins = list;
    }

    @Override
    public final void onDataLoaded(DownloadTask holder, Object data)
    {
        // Any other payload type is ignored, and the icon view keeps whatever it already shows.
        if (data instanceof byte[])
        {
            byte[] imgBytes = (byte[]) data;
            String urlString = holder.getUrl();

            File cacheFile = null;
            // The file name is the text after the last '/', e.g. "a/b/icon.png" gives "icon.png";
            // a URL with no '/' gives lastIndexOf -1 and so keeps the whole string. getView
            // derives the same name, which is how it finds this file later.
            String fileName = urlString.substring(urlString.lastIndexOf('/') + 1, urlString.length());

            File cacheDir = host.getContext().getCacheDir();
            if (!cacheDir.exists())
            {
                cacheDir.mkdir();
            }
            // keep a copy of the downloaded icon in the cache directory
            try
            {
                cacheFile = new File(cacheDir.getAbsolutePath(), fileName);
                // Opening the FileOutputStream below replaces any old contents, so a repeat
                // download overwrites the earlier copy.
                if (!cacheFile.exists())
                {
                    cacheFile.createNewFile();
                }
                // A failed write only prints a stack trace; the image is still decoded from the
                // in-memory bytes below, so display does not depend on the cache write.
                FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                fileOutputStream.write(imgBytes);
                fileOutputStream.close();
            } catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }

            try
            {
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                if (bitmap != null)
                {
                    // Registered with ResLoader under the URL, the same key getView passes when it
                    // loads the icon from disk.
                    ResLoader.managePic(holder.getUrl(), bitmap);
                    ((ImageDownloadTask) holder).imageView.setImageBitmap(bitmap);
                } else
                {
                    // When the bytes cannot be decoded, nothing is set on the view and only a log
                    // line is written.
                    Log.e("ResLoader", new StringBuilder(String.valueOf(holder.getUrl())).append(" download or decode error!")
                            .toString());
                }
                return;
            } catch (OutOfMemoryError e)
            {
                // An image too large to decode is dropped rather than crashing the list; the row
                // keeps its default icon.
                e.printStackTrace();
                return;
            }
        }
    }

    @Override
    public final int getCount()
    {
        return this.cardBins == null ? 0 : this.cardBins.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed position, not the CardBinInfo, so callers must index cardBins
        // themselves.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        Bitmap bitmap = null;
        // ResLoader may hand back either a layout resource id, which is inflated without a parent,
        // or an already built View, which is used as the row directly.
        Object item = ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_supported_bank_item_layout);
        View view;
        if ((item instanceof Integer))
            view = LayoutInflater.from(this.host.activity).inflate(((Integer) item).intValue(), null);
        else
            view = (View) item;

        CardBinInfo cardBin = (CardBinInfo) this.cardBins.get(position);
        ImageView iconView = (ImageView) view.findViewById(com.dorrafen.micropay.sdk.R.id.sdk_bank_icon);
        // Only icon URLs ending in ".png" or ".jpg" are loaded or downloaded; any other value,
        // including null, leaves the layout's default icon.
        if ((cardBin.smallIcon != null) && ((cardBin.smallIcon.endsWith(".png")) || (cardBin.smallIcon.endsWith(".jpg"))))
            try
            {
                String smallIconUrl = cardBin.smallIcon;
                File cacheDir = host.getContext().getCacheDir();
                String fileName = smallIconUrl.substring(smallIconUrl.lastIndexOf('/') + 1, smallIconUrl.length());
                File cacheFile = new File(cacheDir.getAbsolutePath(), fileName);
                // If the cached file exists but decodeFile returns null, bitmap stays null and the
                // icon is downloaded again.
                if (cacheFile.exists())
                {
                    bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                    ResLoader.managePic(smallIconUrl, bitmap);
                }
                if (bitmap != null)
                    iconView.setImageBitmap(bitmap);
                else
                    this.host.post(new ImageDownloadTask(this, this.host.activity, cardBin.smallIcon, iconView));
            } catch (OutOfMemoryError e)
            {
                // Out-of-memory while decoding is swallowed, so the row is still filled in without
                // an icon.
                e.printStackTrace();
            }
        ((TextView) view.findViewById(R.dimen.abc_action_button_min_width_material)).setText(cardBin.bankName);
        ((TextView) view.findViewById(com.dorrafen.micropay.sdk.R.id.sdk_single_limit)).setText("笔限:" + cardBin.singleMaxAmount);
        ((TextView) view.findViewById(com.dorrafen.micropay.sdk.R.id.sdk_daily_limit)).setText("日限:" + cardBin.dailyMaxAmount);
        ImageView cardTypeImg = (ImageView) view.findViewById(com.dorrafen.micropay.sdk.R.id.sdk_card_type_icon);
        TextView cardTypeTxt = (TextView) view.findViewById(com.dorrafen.micropay.sdk.R.id.sdk_card_type_text);

        // Only the exact string "DEBIT_CARD" gets the debit icon and label; any other cardType,
        // including null, is shown as a credit card.
        if ("DEBIT_CARD".equals(cardBin.cardType))
        {
            cardTypeImg.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_debit_icon));
            cardTypeTxt.setText("储蓄卡");
            cardTypeTxt.setTextColor(-12935402);
        } else
        {
            cardTypeImg.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_credit_icon));
            cardTypeTxt.setText("信用卡");
            cardTypeTxt.setTextColor(-15431483);
        }
        return view;
    }
}
