/*
 * Downloads a URL with one GET into saveDir/fileName, writing through the UpdateDownloader's
 * outputStream field and reporting through its sendMessage: 425 with a percentage while bytes
 * arrive, 426 after the read step, or 427 after deleting the partial file if an exception is
 * thrown.
 */
package com.talraro.dayoubang.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class FileDownloadThread extends Thread
{

	final UpdateDownloader downloader;
	private String url = "";
    private String saveDir = "";
    private String fileName = "";
    
    public FileDownloadThread(final UpdateDownloader downloader, String url, String saveDir, String fileName)
    {
        super();
        this.downloader = downloader;
		this.url = url;
		this.saveDir = saveDir;
		this.fileName = fileName;
    }

    @Override
    public void run()
    {
        super.run();
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        InputStream is = null;
        try {
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			// getContentLength is negative when the size is unknown, so percentages are only sent
			// when it is positive.
			float length = entity.getContentLength();
			is = entity.getContent();
			if (is != null) {
				File file = new File(saveDir+"/"+fileName);
				downloader.outputStream = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				float sumLen = 0;
				int ch = -1;
				while ((ch = is.read(buf)) != -1) {
					downloader.outputStream.write(buf, 0, ch);
					sumLen += ch;
					// Float math keeps the fraction: 1024 of 2048 bytes gives (int)(100*1024/2048)
					// = 50.
					if (length > 0)
						downloader.sendMessage(425, (int)(100 * sumLen / length));
				} 
			}
			downloader.sendMessage(426, 0);
			downloader.outputStream.flush();
		} catch (Exception e) {
        	File file = new File(saveDir+"/"+fileName);
        	if(file.exists())
        		file.delete();
        	downloader.sendMessage(427, 0);
		}finally{
			// Closing happens in the finally block so the file stream is released on both the
			// success and the failure path.
			if (downloader.outputStream != null) {
				try {
					downloader.outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
