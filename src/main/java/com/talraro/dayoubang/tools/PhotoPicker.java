/*
 * Picks a photo for the current Activity: camera() starts request 1, gallery() request 2, and both
 * results go to cropPhoto, which starts request 3 for a square crop. The host must forward
 * onActivityResult here and call setCallback first; the crop result is saved as temp_photo.jpg in
 * photoDir, read back as bytes, passed with the bitmap to the callback, then deleted.
 */
package com.talraro.dayoubang.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.abmine.util.BitmapUtil;
import com.abmine.util.FileUtil;
import com.abmine.util.NetUtil;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.File;
import java.io.IOException;

public class PhotoPicker{
	private static Activity		activity;	
	PhotoCallback callback;
	public static File photoFile = null;
	public static String photoDir = "";
	private static volatile PhotoPicker	instance	= null;
	
	public static PhotoPicker getInstance(Activity ac){
		// Each call replaces the static activity, so results and new intents use the latest
		// caller, while photoDir is computed only when the singleton is first built.
		activity = ac;  
		
		if (instance == null){		
            synchronized  (PhotoPicker.class){
            	String packageName = activity.getPackageName();
        		if(NetUtil.hasSdCard()){
        			// The last segment of the package name forms the folder name; mkdirs also
        			// creates missing parent folders.
        			photoDir = Environment.getExternalStorageDirectory() + "/talraro_" + packageName.substring(packageName.lastIndexOf(".")+1) + "/myPhoto";
    				File dir =  new File(photoDir);
    				if(!dir.exists())
    					dir.mkdirs();
    			}	else{
    				photoDir = activity.getFilesDir().getAbsolutePath() + "/talraro_" + packageName.substring(packageName.lastIndexOf(".")+1) + "/myPhoto";
    				File dir =  new File(photoDir);
    				if(!dir.exists())
    					dir.mkdirs();
    			}
            	// Checked again under the lock because another thread may have created the
            	// instance after the first check; volatile makes that write visible.
            	if (instance == null){			            
                	instance = new PhotoPicker();                
                	
            	}
            }
		}
		return instance;
	}
	
	private void cropPhoto(Uri uri){
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 开启裁剪：打开的Intent所显示的View可裁剪
		intent.putExtra("crop", "true");
		// 裁剪宽高比为1：1
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪输出大小
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		/**
		 * return-data 为true时,会直接返回bitmap数据
		 */
		intent.putExtra("return-data", true);

		activity.startActivityForResult(intent, 3);
	}
	
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		if (requestCode == 2){// 相册
			if(data != null){
				cropPhoto(data.getData());
			}
			
		}else if (requestCode == 1){// 照相	

			if (resultCode != Activity.RESULT_OK)
				return;
			if (NetUtil.hasSdCard()) {// 需要存储卡
				// Crops the file the camera wrote, because camera() passed photoFile as
				// EXTRA_OUTPUT when a card is present.
				cropPhoto(Uri.fromFile(photoFile));
			}else{
				DybApplication.showToast(activity, "未找到存储卡，无法存储照片！");
			}
		}else if (requestCode == 3){// 裁切photo
			if (data != null){
				Bitmap photo = (Bitmap) (data).getParcelableExtra("data");
				try{
		    		// photoFile now points at the saved crop, which the delete below removes, so
		    		// the callback must keep the bytes rather than the file.
		    		photoFile = BitmapUtil.saveBitmap(photo,photoDir,"temp_photo.jpg");
		    		byte[]photoBytes = FileUtil.readBytes(photoFile.getPath());
		    		if(photoFile != null)
		    			callback.onPhotoReady(photo,photoBytes);
				} catch (IOException e){
		    		e.printStackTrace();
		    	}
			}
			// 删除拍照的临时文件
			try{
				// Runs even when the crop returned no data, removing whatever photoFile still
				// points at.
				if (photoFile != null)
					photoFile.delete();
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public void setCallback(PhotoCallback photoCallback){
		callback = photoCallback;
	}

	public void camera(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (NetUtil.hasSdCard()) {
			photoFile = new File(photoDir, "temp_photo.jpg");	
			if(!photoFile.exists()){
				try {
					photoFile.createNewFile();
				} catch (Exception e) {
				
				}
			}    		
    		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		}
		
		activity.startActivityForResult(intent, 1);
	}
	
	public void gallery(){
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
		activity.startActivityForResult(photoPickerIntent, 2);
	}
}
