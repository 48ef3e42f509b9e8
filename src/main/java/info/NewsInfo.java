/*
 * Holds one news item's fields behind getters and setters that store and return values with no
 * checks; NewsTest reads the id, title and link of the rows a list adapter holds.
 */
package info;

public class NewsInfo {
	private String id;
	private String title;
	private String addtime;
	private String link;
	private String thumb;
	private String[] img;
	private int duotu;
	private int view_count;
	private int share_count;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	/**
	 * Returns the array reference itself, not a copy, so a change made through it is seen by every
	 * other holder of that array.
	 */
	public String[] getImg() {
		return img;
	}

	public void setImg(String[] img) {
		this.img = img;
	}

	public int getDuotu() {
		return duotu;
	}

	public void setDuotu(int duotu) {
		this.duotu = duotu;
	}

	public int getView_count() {
		return view_count;
	}

	public void setView_count(int view_count) {
		this.view_count = view_count;
	}

	public int getShare_count() {
		return share_count;
	}

	public void setShare_count(int share_count) {
		this.share_count = share_count;
	}
}
