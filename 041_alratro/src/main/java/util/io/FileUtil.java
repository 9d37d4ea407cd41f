package util.io;

import java.io.File;

public class FileUtil {

	/**
	 * The temporary directory, ending with the file separator so a file name can be appended.
	 */
	public static String getTempDir() {
		// The property may or may not end with the separator, so it is added only when missing.
		String dir = System.getProperty("java.io.tmpdir");
		return dir.endsWith(File.separator) ? dir : dir + File.separator;
	}

	/**
	 * File.delete returns false instead of throwing when the file is not deleted or does not
	 * exist.
	 */
	public static boolean deleteFile(String fileName) {
		return new File(fileName).delete();
	}

}
