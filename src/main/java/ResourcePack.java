/*
 * Reads a packed resource file. open loads the name index into parallel arrays. loadImage decodes
 * an image from the packed bytes, or for names not in the index loads a separate resource at "/"
 * plus the name. Each read reopens the resource from the start and skips to the file's offset, so
 * open must run first to fill path and the index.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class ResourcePack {

	/*
	 * 资源文件的格式说明
	 * 前8个字节：跳过不读；
	 * 接下来4个字节：整型，表示资源包中的文件个数n；
	 * 之后每个文件依次为：
	 * 4个字节：整型，文件Hash值；
	 * 4个字节：整型，文件名称的长度len（即所占字节数）；
	 * len个字节：字符串，文件名称；
	 * 4个字节：整型，文件位于资源包中的起始位置；
	 * 4个字节：整型，文件的长度。
	 * 整型均为低字节在前。
	 */
	
	private InputStream stream; // 输入流
	private String path; // 包文件路径
	private int count; // 文件个数
	private int[] hashes; // 文件Hash数组
	private String names[]; // 文件名称数组
	private int[] offsets; // 文件在包中的偏移量数组
	private int[] sizes; // 文件大小数组

	// 构造函数
	public ResourcePack() {
	}

	/**
	 * 打开包文件
	 * 
	 * @param filename
	 *            文件路径带文件名
	 * @return 是否成功打开
	 */
	public final boolean open(String filename) {
		try {
			path = filename;
			// 打开数据流
			stream = getClass().getResourceAsStream(path);
			// This is the only case that returns false; read errors after this point are printed
			// and open still returns true.
			if (stream == null) {
				return false;
			}
			// 跳过 8 字节头信息
			stream.skip(8);
			// 读取打包文件总数
			count = readInt();
			names = new String[count];
			hashes = new int[count];
			offsets = new int[count];
			sizes = new int[count];
			// Entries are read in order, and each name length comes from the int before it, so one
			// wrong length shifts every later entry.
			for (int i = 0; i < count; i++) {

				// 读取文件Hash值
				hashes[i] = readInt();
				// 读取文件名称
				byte[] fs = new byte[readInt()];
				new DataInputStream(stream).readFully(fs);
				names[i] = new String(fs);
				// 读取文件在包中的偏移量
				offsets[i] = readInt();
				// 读取文件大小
				sizes[i] = readInt();
			}
			stream.close();
		} catch (IOException ex) {
			System.out.println("Open package file error!");
		}
		return true;
	}

	/**
	 * 读取打包文件中的数据byte数组形式
	 * 
	 * @param s
	 *            文件名称
	 * @return 文件的byte数组形式
	 */

	private byte[] readData(String s) {
		int i = indexOf(s);
		if (i != -1) {
			byte[] data = new byte[sizes[i]];
			try {
				stream = getClass().getResourceAsStream(path);

				// Offsets count from the start of the pack, which is why the stream is reopened
				// instead of reused.
				stream.skip(offsets[i]);
				new DataInputStream(stream).readFully(data);
				stream.close();
			} catch (IOException ex) {
				System.out.println("Read FileData [" + s
						+ "] from stream error!");

			}
			return data;
		} else {
			return null;
		}
	}

	/**
	 * 从打包文件中读取文件并加载图片
	 * 
	 * @param filename
	 *            文件名
	 * @return 加载完成后的图片对象
	 */
	public final Image loadImage(String filename) {
		byte[] bytes;
		try {
			// Before open, count is 0, so every name takes the plain resource path.
			if (indexOf(filename) == -1) {
				return Image.createImage("/" + filename);

			} else {
				bytes = readData(filename);
				return Image.createImage(bytes, 0, bytes.length);
			}
		} catch (IOException ex) {
			System.out.println("Load Image [" + filename + "] error!");
			return null;
		}
	}

	/**
	 * 查询指定的名称在文件名称数组中的索引，用来查询文件
	 * 
	 * @param s
	 *            名称
	 * @return 名称在文件名称数组中的索引
	 */
	private int indexOf(String s) {
		// Linear search with exact matching; when names repeat, the first match wins.
		for (int i = 0; i < count; i++) {
			if (names[i].compareTo(s) == 0) {
				return i;
			}
		}
		return -1;
	}

	/*
	 * 从流中读取 4 字节数据并返回整型值
	 */
	private int readInt() {
		byte[] bs = new byte[4];
		try {
			new DataInputStream(stream).readFully(bs);
		} catch (IOException ex) {
			System.out.println("Read Int from stream error!");
		}
		// Builds the int with the low byte first: bytes 16,1,0,0 give 16 + 256 = 272. A failed
		// read leaves zeros and returns 0.
		return ((bs[3] & 0xFF) << 24) | ((bs[2] & 0xFF) << 16)
				| ((bs[1] & 0xFF) << 8) | (bs[0] & 0xFF);
	}
}
