// Stand-in IDL for the service framework's install service.
namespace java com.amazon.whisperlink.service.install

exception InstallException {
    1: string message
}

service InstallService {
    string getInstalledPackageVersion(1: string packageName) throws (1: InstallException ex)
    void installByProductId(1: string prodId) throws (1: InstallException ex)
}
