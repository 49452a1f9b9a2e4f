/*
 * Manages a per-user image cache directory at <external
 * storage>/<defaultFilePath>/img_cache/<uid>[/dirAdd]. The uid constructors call init, which
 * computes file_path and creates the directories. The no-argument constructor never sets
 * file_path, and setUid does not recompute it. Writers compress a Bitmap to JPEG under a name
 * chosen by getFileName from a numeric file type, and return "" on any failure. Readers and
 * deleters return early when file_path is blank.
 */
package com.live.android.erliaorio.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.live.android.erliaorio.app.AppConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgCacheUtil {

	private String uid = "0";
	/**
	 * Optional extra directory level appended after uid.
	 */
	private String dirAdd;
	/**
	 * Set to "" by init when no SD card is present, so the isBlank guards in the other methods
	 * stop early.
	 */
	private String file_path;

	public ImgCacheUtil() {
	}

	public ImgCacheUtil(String uid) {
		this.uid = uid;
		init();
	}

	public ImgCacheUtil(String uid, String dirAdd) {
		this.uid = uid;
		this.dirAdd = dirAdd;
		init();
	}
	/**
	 * Depth-first: a directory's children are removed before the directory itself, and root is
	 * emptied but never deleted. For a plain file the recursive call does nothing, because
	 * listFiles returns null for a non-directory. All exceptions are swallowed.
	 */
	public static void deleteAllFiles(File root) {
		try {
			File files[] = root.listFiles();
			if (files != null)
				for (File f : files) {
					if (f.isDirectory()) { // 判断是否为文件夹
						deleteAllFiles(f);
						try {
							f.delete();
						} catch (Exception e) {
						}
					} else {
						if (f.exists()) { // 判断是否存在
							deleteAllFiles(f);
							try {
								f.delete();
							} catch (Exception e) {
							}
						}
					}
				}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Types 1, 2 and 4 map to fixed names, so each write replaces the previous file. Type 3 keeps
	 * fileName, or becomes "<currentTimeMillis><suffix>" when isAddTime is set. Any other type
	 * yields "", which callers treat as failure.
	 */
	private String getFileName(int fileType,String fileName,boolean isAddTime,String suffix){
		switch (fileType) {
		case 4:
			fileName="cropimgbase.png";
			break;
		case 3:
			if(isAddTime){
				fileName=System.currentTimeMillis()+suffix;
			}
			break;
		case 2:
			fileName="compressimg.png";
			break;

		case 1:
			fileName="cropimg.png";
			break;
		default:
			fileName="";
			break;
		}
		return fileName;
		
	}
	
	/**
	 * Path built: external storage, defaultFilePath, "img_cache", uid, then dirAdd only if it is
	 * not blank. The result of mkdirs is not checked.
	 */
	private void init(){
		if (FileUtil.sdCardExist()) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(Environment.getExternalStorageDirectory().getPath());
			buffer.append(java.io.File.separator);
			buffer.append(AppConstants.defaultFilePath);
			buffer.append(java.io.File.separator);
			buffer.append("img_cache");
			buffer.append(java.io.File.separator);
			buffer.append(uid);
			
			if(!StringUtils.isBlank(dirAdd)){
				buffer.append(java.io.File.separator);
				buffer.append(dirAdd);
			}
			
			file_path=buffer.toString();
			File file=new File(file_path);
			if (!file.exists()) {
				file.mkdirs();// 创建文件夹
			}
		}else{
			file_path="";
		}
		
	}
	
	public void deleteFile(String fileName){
//		1.判断file_path是否为空，空则返回
//		2.判断fileName是否为空，空则返回
//		3.构件文件，并判断该文件是否存在
		if(StringUtils.isBlank(file_path)){
			return ;
		}
		if(StringUtils.isBlank(fileName)){
			return ;
		}
		File file = new File(file_path+File.separator+fileName);
		if (file.exists()) {
			file.delete();
		}

	}
	
	/**
	 * Clears img_cache for every uid, not just this instance's directory; the img_cache folder
	 * itself remains.
	 */
	public void deleteFiles(){
		if (FileUtil.sdCardExist()) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(Environment.getExternalStorageDirectory().getPath());
			buffer.append(java.io.File.separator);
			buffer.append(AppConstants.defaultFilePath);
			buffer.append(java.io.File.separator);
			buffer.append("img_cache");
			
			String path=buffer.toString();
			File file=new File(path);
			if (file.exists()) {
				//调用删除文件夹的方法 
				deleteAllFiles(file); 
			}
		}
	}
	
	/**
	 * 判断上级目录下的 fileName 文件夹中 1.png 到 6.png 是否都存在
	 * @param fileName 文件夹名
	 * @return
	 */
	public boolean getFileExist(String fileName){
		// Searches the parent of file_path, which drops its last segment (the dirAdd level when
		// one is set). Each of 1.png to 6.png must appear among the files that CacheFileFilter
		// accepts; the first missing name returns false.
		if(StringUtils.isBlank(file_path)){
			return false;
		}
		File file = new File(getFile_path(true)+File.separator+fileName);
		if(!file.exists()){
			return false;
		}
		File []files=file.listFiles(new CacheFileFilter(this));
		for (int i = 1; i < 7; i++) {
			String str=i+".png";
			int j=0;
			for (File file2 : files) {
				if(file2.getName().equals(str)){
					j=1;
					break;
				}
			}
			if(j==0){
				return false;
			}
		}
		return true;
		
	}

	public String getFile_path() {
		return file_path;
	}

	public String getFile_path(boolean parent) {
		if (parent) {
			String path = this.file_path;
			// For example, ".../img_cache/42/avatars" becomes ".../img_cache/42". An empty path or
			// one with no separator is returned whole.
			if (path != null && path.length() != 0 && this.file_path.lastIndexOf(File.separator) >= 0) {
				String fullPath = this.file_path;
				return fullPath.substring(0, fullPath.lastIndexOf(File.separator));
			}
			return getFile_path();
		}
		return getFile_path();
	}

	public String getUid() {
		return uid;
	}

	public File readImgFile(int fileType) {

		// Passing "" means type 3 resolves to a blank name, so this overload returns null for type
		// 3.
		return readImgFile(fileType, "");
	}
	
	public File readImgFile(int fileType,String fileName) {
		if(StringUtils.isBlank(file_path)){
			return null;
		}
		String file_name=getFileName(fileType, fileName, false, "");
		if(StringUtils.isBlank(file_name)){
			return null;
		}
		File file = new File(file_path, file_name);
		if (!file.exists()) {
			return null;
		}
		return file;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	
	/**
	 * Type 3 with a timestamped name; the returned path is discarded.
	 */
	public void writeBitmapToFile(Bitmap bi) {
		writeBitmapToFile(3, bi);
	}
	
	/**
	 * 生成文件路径并将位图写入文件
	 * @param fileType 写入文件类型 4为图片裁剪背景图 2为已经压缩后的图片 1为裁剪后的图片
	 * @param bi 位图
	 */
	public String writeBitmapToFile(int fileType, Bitmap bi) {
		if(StringUtils.isBlank(file_path)){
			return "";
		}
		String file_name=getFileName(fileType, "", true, ".jpg");
		if(StringUtils.isBlank(file_name)){
			return "";
		}
		File file = new File(file_path, file_name);

		// An existing file is deleted first so the stream starts from an empty file.
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// JPEG quality 75. The finally block closes the stream even if compress or flush
				// throws, and either exception makes the method return "".
				bi.compress(Bitmap.CompressFormat.JPEG, 75, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.out.println(CommTool.getErrorStack(e, -1));
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(CommTool.getErrorStack(e, -1));
			return "";
		}
		// Returns the absolute path, whereas the two other writers return only the file name.
		return file.getAbsolutePath();
	}
	
	/**
	 * 生成文件路径并将位图写入文件(主要用于返回文件名)
	 * @param fileType 写入文件类型 4为图片裁剪背景图 2为已经压缩后的图片 1为裁剪后的图片
	 * @param bi 位图
	 */
	public String writeBitmapTumbnailToFile(int fileType,Bitmap bi, String fileName) {
		if(StringUtils.isBlank(file_path)){
			return "";
		}
		String file_name=getFileName(fileType, fileName, false, ".jpg");
		if(StringUtils.isBlank(file_name)){
			return "";
		}
		// For example, type 3 with "a.jpg" gives "small-a.jpg". isAddTime is false, so type 3 with
		// an empty name fails with "".
		file_name = "small-"+file_name;
		File file = new File(file_path, file_name);

		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// Quality 40, lower than the 75 used for full-size writes.
				bi.compress(Bitmap.CompressFormat.JPEG, 40, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return file_name;
	}
	
	/**
	 * 生成文件路径并将位图写入文件
	 * @param bi 位图
	 */
	public String writeBitmapToFile(String filename, Bitmap bi) {
		if(StringUtils.isBlank(file_path)){
			return "";
		}
		// Always type 3 with the caller's name used unchanged; a blank name returns "".
		String file_name=getFileName(3, filename, false, ".jpg");
		if(StringUtils.isBlank(file_name)){
			return "";
		}
		File file = new File(file_path, file_name);

		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				bi.compress(Bitmap.CompressFormat.JPEG, 75, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return file_name;
	}

}
