package adscore;

/** A byte array read from a position up to a limit. */
public final class PacketBuffer {
	public byte[] data;
	private int position;
	private int limit;

	public PacketBuffer(int capacity) {
		data = new byte[capacity];
	}

	/** Makes room for limit bytes, keeping the array when it is large enough, and rewinds. */
	public void reset(int limit) {
		if (data.length < limit) {
			data = new byte[limit];
		}
		this.limit = limit;
		position = 0;
	}

	public void wrap(byte[] data, int limit) {
		this.data = data;
		this.limit = limit;
		position = 0;
	}

	public int bytesLeft() {
		return limit - position;
	}

	public int limit() {
		return limit;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void skipBytes(int count) {
		position += count;
	}

	public int readUnsignedByte() {
		return data[position++] & 0xFF;
	}

	public int readUnsignedShort() {
		return readUnsignedByte() << 8 | readUnsignedByte();
	}
}
