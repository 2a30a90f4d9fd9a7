package smb1;

import message.SmbMessage;

public class SmbMessageBase extends SmbMessage<SmbV1Handler> {

    protected SmbMessageBase() {
        super(null, null);
    }
}
