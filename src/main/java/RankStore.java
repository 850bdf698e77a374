/*
 * Keeps a five-entry score table in record 1 of record store "Ls", as five pairs of an int score
 * followed by a UTF name. The constructor opens the store and either loads the table or fills it
 * with zeros and empty names. addScore and insertScore keep the arrays in descending score order
 * and save them through the store opened in the constructor, so close should come after any
 * changes.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RankStore {

	private RecordStore store;// 主要是为了操作排行榜
	public int[] scores; // 主要用来记录玩家得分
	public String[] names; // 用来记录玩家名字

	public RankStore() {
		try {
			store = RecordStore.openRecordStore("Ls", true);
			if (store.getNumRecords() != 0) {
				byte[] bytes = store.getRecord(1);
				ByteArrayInputStream input = new ByteArrayInputStream(bytes);
				DataInputStream dataIn = new DataInputStream(input);// 读取排行数据
				scores = new int[5];
				names = new String[5];
				for (int i = 0; i < scores.length; i++) {
					scores[i] = dataIn.readInt();
					names[i] = dataIn.readUTF();// 对输入的UTF-8编码字节
				}
				dataIn.close();
				input.close();
			} else {
				scores = new int[5];
				for (int i = 0; i < scores.length; i++) {
					scores[i] = 0;
				}
				names = new String[5];
				for (int i = 0; i < names.length; i++) {
					names[i] = "";
				}
			}
		} catch (RecordStoreException ex) {
		} catch (IOException ex) {
		}
	}

	public final void close() {
		try {
			store.closeRecordStore();// 关闭Record Store
		} catch (RecordStoreException ex) {
		}
	}

	/**
	 * Writes all five pairs in the order the constructor reads them and replaces record 1, adding
	 * it when the store is empty.
	 */
	private void save()// 保存数据
	{
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			for (int i = 0; i < scores.length; i++) {
				dataOut.writeInt(scores[i]);
				dataOut.writeUTF(names[i]);
			}
			byte[] bytes = byteOut.toByteArray();
			dataOut.close();
			byteOut.close();
			if (store.getNumRecords() == 0) {
				store.addRecord(bytes, 0, bytes.length);
			} else {
				store.setRecord(1, bytes, 0, bytes.length);
			}
		} catch (RecordStoreException ex) {
		} catch (IOException ex) {
		}
	}

	// 更新已有玩家的分数并上移其名次
	public final void addScore(int newScore, String newName) {
		int s = -1;
		// Searches from the last slot, so when names repeat the lowest-ranked match is updated;
		// with no match, s stays -1 and nothing moves.
		for (int index = scores.length - 1; index >= 0; index--) {
			if (names[index].equals(newName)) {
				scores[index] = newScore;
				s = index;
				break;
			}
		}
		System.out.println("s=" + s);
		// Swaps the updated entry with any higher slot holding a smaller score, moving it up the
		// table; for scores 100,80,60,40,20 with slot 3 set to 90, the passes give
		// 100,90,80,60,20.
		for (int i = 0; i < s + 1; i++) {// 与前面的记录比较
			if (scores[s] > scores[i]) { // 交换分数
				int tmpScore = scores[s];
				scores[s] = scores[i];
				scores[i] = tmpScore;
				// 交换姓名
				String tmpName = names[s];
				names[s] = names[i];
				names[i] = tmpName;
			}
		}
		save();
	}

	// 插入
	public final void insertScore(int newScore, String newName) {
		// Carries each displaced entry down the table, so the lowest one falls off the end;
		// inserting 70 into 100,80,60,40,20 gives 100,80,70,60,40. An equal score does not
		// displace, so the new entry goes below ties.
		for (int i = 0; i < scores.length; i++) {
			if (newScore > scores[i]) {// 新分数更高则插入，原记录后移
				int tmpScore = newScore;
				newScore = scores[i]; // 交换分数
				scores[i] = tmpScore;
				String tmpName = newName; // 交换姓名
				newName = names[i];
				names[i] = tmpName;
			}
		}
		save();
	}

	/**
	 * Returns false when the store cannot be deleted, for example when it does not exist.
	 */
	public static boolean deleteStore()// 删除记录
	{
		try {
			RecordStore.deleteRecordStore("Ls");
			return true;
		} catch (Exception ex) {
		}
		return false;
	}

}
