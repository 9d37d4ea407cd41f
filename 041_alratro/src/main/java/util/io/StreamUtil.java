package util.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import java.io.InputStream;

public class StreamUtil {

	/**
	 * Writes the stream's content to the named file (replacing it); the stream is left open.
	 */
	public static void createFileFormInputStream(InputStream in, String fileName) throws IOException {
		// Without REPLACE_EXISTING an existing file would make the copy fail with
		// FileAlreadyExistsException.
		Files.copy(in, Paths.get(fileName), StandardCopyOption.REPLACE_EXISTING);
	}

}
