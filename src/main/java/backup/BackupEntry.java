package backup;

/** A cloud backup entry of the backups screen; the dialog helper only hands the list through. */
public class BackupEntry {
}
