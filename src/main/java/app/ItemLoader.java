package app;

import android.net.Uri;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.EnumSet;

/** Makes a recording stored on a NAS (SMB) share playable: it copies the file into a local folder and gives its address. */
public class ItemLoader {

    private static ItemLoader instance;
    private String domain;
    private String directory;
    private String share;
    private String username;
    private String password;
    private String host;
    private String fileName;

    public static synchronized ItemLoader getInstance() {
        if (instance == null) {
            instance = new ItemLoader();
        }
        return instance;
    }

    /** The share's fields, in the order the recording screens keep them. */
    public void prepare(String domain, String directory, String share, String username, String password, String host,
                        String fileName) {
        this.domain = domain;
        this.directory = directory;
        this.share = share;
        this.username = username;
        this.password = password;
        this.host = host;
        this.fileName = fileName;
    }

    /** Copies the file into the folder (the temporary folder when null) and gives the copy's address. */
    public Uri resolve(File folder) throws IOException {
        File copy = new File(folder != null ? folder : new File(System.getProperty("java.io.tmpdir")), fileName);
        try (Connection connection = new SMBClient().connect(host)) {
            Session session = connection.authenticate(username == null || username.isEmpty() ? AuthenticationContext.anonymous()
                    : new AuthenticationContext(username, password.toCharArray(), domain));
            try (DiskShare disk = (DiskShare) session.connectShare(share);
                 com.hierynomus.smbj.share.File file = disk.openFile(directory + fileName, EnumSet.of(AccessMask.GENERIC_READ),
                         null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null);
                 InputStream in = file.getInputStream()) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return Uri.fromFile(copy);
    }
}
