/*
 * Launcher screen that sets up statistics and push, unpacks bundled files, shows a full-screen
 * tappable splash and then opens the activity named by className. onCreate does these steps in
 * order on the main thread and then starts MyThread. MyThread copies the bundled zip archive to
 * external storage if it is absent, waits two seconds and sends message 555. The handler then
 * starts the target activity and finishes this one. targetFile is set before the thread starts,
 * and both the thread and copyArchive read it.
 */
package com.game.nc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PreActivity extends Activity {

	private ImageView imageView;
	private RelativeLayout relativeLayout;

	/**
	 * Public and static; set in onCreate, then read by MyThread and copyArchive.
	 */
	public static File targetFile;


	/**
	 * Unpacks entries of the "nc.so" asset into the app data directory. Files that already exist
	 * are kept, so only the first run writes them; a file whose write fails is removed, so a later
	 * run writes it again.
	 */
	private void unpackBundledFiles() {
		int BUFFER=2048;
		//解压目标路径
		String path="/data/data/"+getPackageName()+"/";
		//获取assets资源
		AssetManager assetManager=getAssets();
		//存储路径
		File fileDir=new File(path);
		if(!fileDir.exists()){
			fileDir.mkdirs();
		}
		try {
			//nc.so 是一个 zip 包，解压其中尚不存在的文件
			InputStream is=assetManager.open("nc.so");
			ZipInputStream zin=new ZipInputStream(is);
			ZipEntry ze;
			try{
				// Each entry name is resolved against the data directory. A path that already
				// exists is skipped whole, so a changed entry in the asset never replaces an older
				// file.
				while ((ze=zin.getNextEntry()) != null) {
					File f=new File(path+ze.getName());
					if(!f.exists()){
						if (ze.isDirectory()) {
							f.mkdirs();
						} else {
							byte []buffer=new byte[BUFFER];
							// Parent directories are created here because a file entry may come
							// before its directory entry, or have none at all.
							File dir=new File(f.getParent());
							if(!dir.exists()){
								dir.mkdirs();
							}
							try (BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(f),BUFFER)) {
								int count ;
								// read stops at the end of the current entry and returns -1, so
								// each file receives only its own bytes.
								while ((count = zin.read(buffer, 0, BUFFER)) != -1) {
									bos.write(buffer, 0, count);
								}
								bos.flush();
							} catch (IOException e) {
								f.delete();
								// The rethrow reaches the outer catch, which ends the loop, so
								// entries after a failed one are not unpacked in that run.
								throw e;
							}
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				zin.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Fully qualified name of the activity started after the splash; setClassName resolves it
	 * inside this package.
	 */
	public static String className = "com.zalvevik.gba.MainActivity";

	private Bitmap openFile(String fileName) {
		Bitmap bitmap = null;
		AssetManager am = this.getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			byte[] b = readBytes(is);
			// Alters bytes before decoding. Every index divisible by 3 loses 7 and index 100 loses
			// 3; other bytes, index 0 among them, are unchanged. For example, byte 10 at index 3
			// becomes 3. The result is null if decoding fails or the asset cannot be read.
			for (int i = 1; i < b.length; i++) {
				if (i % 3 == 0) {
					b[i] -= 7;
				} else if (i % 7 == 0) {
					byte[] bb = new byte[12];
					bb[10] = 9;
				} else if (i == 100) {
					b[i] -= 3;
				}
			}
			bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Reads the whole stream in 1024-byte chunks, closes it and returns every byte read.
	 */
	public static byte[] readBytes(InputStream inStream) throws IOException {
		BufferedInputStream in = new BufferedInputStream(inStream);
		ByteArrayOutputStream b = new ByteArrayOutputStream( 1024 );
		byte[] buff = new byte[1024];
		int len = -1;
		while((len = in.read(buff)) != -1){
			b.write( buff, 0, len );
		}
		in.close();

		return b.toByteArray();
	}

	/**
	 * Must run before any other content is set on this activity, because requestWindowFeature
	 * fails once content exists.
	 */
	public void showSplash() {

		/**设置启动界面充满全屏 */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//隐藏窗口的标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		relativeLayout = new RelativeLayout(this);
		imageView = new ImageView(this);
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		relativeLayout.addView(imageView,layoutParams);
		setContentView(relativeLayout,lp1);


		// baiduTool is created in onCreate before showSplash runs, so it is set by the time of any
		// tap.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				baiduTool.onSplashClick();
			}
		});

	}

	/**
	 * Runs on MyThread. It creates the folder for the package on external storage, then copies the
	 * archive asset into it in 1444-byte chunks.
	 */
	public void copyArchive() {
		try (InputStream is = getResources().getAssets().open("血爆黄2.zip")) {
			int b ;
			if (is != null) {
				File file = new File(Environment.getExternalStorageDirectory()+"/虫虫一霸/"+getPackageName()+"/");
				if(!file.exists()){
					file.mkdirs();
				}


				try (FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory()+"/虫虫一霸/"+getPackageName()+"/血爆黄2.zip")) {
					byte[] buffer = new byte[1444];
					while ((b = is.read(buffer)) != -1) {
						fos.write(buffer, 0, b);
					}
				}
			}


		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
			// A partial copy is removed, so the next launch copies again; the user is told.
			targetFile.delete();
			// The copy runs off the main thread, so the Toast is posted to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(PreActivity.this, "复制单个文件操作出错", Toast.LENGTH_LONG).show();
				}
			});
		}
	}


	BaiduTool baiduTool;


	@Override
	protected void onCreate(Bundle bundle) {
		Toast.makeText(this,"交流群123456789",Toast.LENGTH_LONG).show();
		super.onCreate(bundle);

		// init runs first so the app key is set before onResume and onPause report with it.
		baiduTool= new BaiduTool(this);
		baiduTool.init();
		((MyApplication) getApplication()).openPush();
		MyPush.startPush(this);
		targetFile = new File(Environment.getExternalStorageDirectory()+"/虫虫一霸/"+getPackageName()+"/血爆黄2.zip");
		unpackBundledFiles();
		showSplash();
		// The handler is created on the main thread, so handleMessage and the activity start run
		// there even though MyThread sends the message.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 555 is the only code acted on. Finishing after the start removes the splash from
				// the back stack.
				if (msg.what == 555) {
					Intent intent = new Intent();
					intent.setClassName(PreActivity.this, className);
					startActivity(intent);
					finish();
				}

			}
		};
		MyThread myThread = new MyThread(handler);

		myThread.start();

	}

	@Override
	protected void onPause() {
		super.onPause();
		baiduTool.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		baiduTool.onResume();
	}

	class MyThread extends Thread {

		Handler mHandler;

		public MyThread(Handler handler) {
			mHandler = handler;
		}


		@Override
		public void run() {
			super.run();
			// The check runs on this thread, so the copy stays off the main thread and is skipped
			// once the archive exists.
			if(!targetFile.exists()){
				PreActivity.this.copyArchive();
			}

			try {
				// The wait follows the copy, so the splash lasts at least two seconds, and longer
				// when a copy is needed.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}


			Message msg = new Message();
			msg.what = 555;
			mHandler.sendMessage(msg);
		}

	}

}
