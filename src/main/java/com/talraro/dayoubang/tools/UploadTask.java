package com.talraro.dayoubang.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.abmine.util.Logger;
import com.talraro.dayoubang.constant.DybApplication;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.util.EntityUtils;

/**
 * Uploads one picture as a multipart form field, showing the progress in a dialog. The post goes
 * through the app's shared http client, so the session cookies go with it.
 */
public class UploadTask extends AsyncTask<Void, Integer, String>
{
	private Context context;
	private String url;
	private String fieldName;
	private byte[] data;
	private String message;
	private UploadListener callback;
	private ProgressDialog dialog;
	private long totalSize;

	public UploadTask(Context context, String url, String fieldName, byte[] data, String message)
	{
		this.context = context;
		this.url = url;
		this.fieldName = fieldName;
		this.data = data;
		this.message = message;
	}

	public void setCallback(UploadListener callback)
	{
		this.callback = callback;
	}

	@Override
	protected void onPreExecute()
	{
		dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.setMax(100);
		dialog.show();
	}

	// 上传成功返回服务器的应答, 否则返回 null
	@Override
	protected String doInBackground(Void... params)
	{
		try
		{
			ProgressEntity entity = new ProgressEntity(new ProgressListener()
			{
				@Override
				public void onProgress(long progress)
				{
					if (totalSize > 0)
					{
						publishProgress((int) (100 * progress / totalSize));
					}
				}
			});
			entity.addPart(fieldName, new ByteArrayBody(data, "image/jpeg", "upload.jpg"));
			totalSize = entity.getContentLength();
			HttpPost post = new HttpPost(url);
			post.setEntity(entity);
			HttpResponse response = DybApplication.getInstance2().getHttpClient().getHttpClient().execute(post);
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				return body;
			}
		}
		catch (Exception e)
		{
			Logger.d("UploadTask  Exception--------------------->" + e.toString());
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values)
	{
		dialog.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(String result)
	{
		if (dialog.isShowing())
		{
			dialog.dismiss();
		}
		if (result == null)
		{
			DybApplication.showToast(context, "上传失败");
		}
		else if (callback != null)
		{
			callback.onUploadSuccess();
			callback.onFilesLoaded(result);
		}
	}
}
