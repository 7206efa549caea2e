/*
 * Groups one pack's name, version, byte total, slice list and version tag; status is the only
 * non-final field, so it alone can change after construction.
 */
package packdelivery;

import java.util.List;

public class PackState {
	public final String name;
	public final long version;
	public int status;
	public final long totalBytesToDownload;
	public final List<SliceState> slices;
	public final String versionTag;

	public PackState(String name, long version, int status, long totalBytesToDownload, List<SliceState> slices, String versionTag) {
		this.name = name;
		this.version = version;
		this.status = status;
		this.totalBytesToDownload = totalBytesToDownload;
		this.slices = slices;
		this.versionTag = versionTag;
	}
}
