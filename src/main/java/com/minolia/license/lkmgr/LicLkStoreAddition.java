/*
 * Additional metadata of an LKM license file, covering versions, authorship, dates, location,
 * customer and node details. All values except the lock model (an enum) and the node sequence
 * number (an int) are kept as raw strings, so dates and versions are neither parsed nor validated
 * here. Each setter just stores its argument and each getter returns it, so unset strings and the
 * enum read as null and the sequence number as 0.
 */
package com.minolia.license.lkmgr;

/**  
 * LKM授权文件附加信息
 *  
**/
public final class LicLkStoreAddition {

	/**
	* 版权
	**/
	private String fileCopyRight;

	/**
	* 文件格式版本
	**/
	private String fileFormatVersion;

	/**
	* 授权文件类型
	**/
	private String licFileType;
	
	/**
	* 文件的创建者
	**/
	private String fileFormatCreator;
	
	/**
	* 文件发行者
	**/
	private String fileFormatIssuer;
	
	/**
	* 文件的创建日期
	**/
	private String fileFormatCreateTime;
	
	/**
	* 软件升级维护到期时间
	**/
	private String swUpgradeDueDate;

	/**
	* 文件数据版本
	**/
	private String fileDataVersion;

	/**
	* LKM授权采用的加锁模式
	**/
	private LicLkLockModelEnum lkLockModel;
	
	/**
	* 文件的发行国家
	**/
	private String fileCountry;
	
	/**
	* 文件的Office
	**/
	private String fileOffice;
	
	/**
	* 文件的客户
	**/
	private String fileCustom;
	
	/**
	* 文件的域
	**/
	private String fileDomain;
	
	/**
	* 节点序列号
	**/
	private int lkNodeSequense;
	
	// 节点名称
	private String fileNodeName;
	
	// 节点描述
	private String fileNodeDes;
	
	// 备注
	private String fileComment;
	
	/**
	* 版权
	**/
	public String getFileCopyRight() {
		return fileCopyRight;
	}

	public void setFileCopyRight(String fileCopyRight) {
		this.fileCopyRight = fileCopyRight;
	}
	
	/**
	* 文件格式版本
	**/
	public String getFileFormatVersion() {
		// Format version string as read from the file; no version comparison is done in this
		// class.
		return fileFormatVersion;
	}

	public void setFileFormatVersion(String fileFormatVersion) {
		this.fileFormatVersion = fileFormatVersion;
	}
	
	/**
	* 授权文件类型
	**/
	public String getLicFileType() {
		return licFileType;
	}

	public void setLicFileType(String licFileType) {
		this.licFileType = licFileType;
	}

	/**
	* 文件的创建者
	**/
	public String getFileFormatCreator() {
		return fileFormatCreator;
	}

	public void setFileFormatCreator(String fileFormatCreator) {
		this.fileFormatCreator = fileFormatCreator;
	}

	/**
	* 文件发行者
	**/
	public String getFileFormatIssuer() {
		// The issuer is a separate field from the creator; no rule here ties the two together.
		return fileFormatIssuer;
	}

	public void setFileFormatIssuer(String fileFormatIssuer) {
		this.fileFormatIssuer = fileFormatIssuer;
	}
	
	/**
	* 文件的创建日期
	**/
	public String getFileFormatCreateTime() {
		// The creation date is held as text, so comparing or ordering dates needs parsing by the
		// caller.
		return fileFormatCreateTime;
	}

	public void setFileFormatCreateTime(String fileFormatCreateTime) {
		this.fileFormatCreateTime = fileFormatCreateTime;
	}
	
	/**
	* 软件升级维护到期时间
	**/
	public String getSwUpgradeDueDate() {
		// Software upgrade due date, also unparsed text, so no expiry is checked here.
		return swUpgradeDueDate;
	}

	public void setSwUpgradeDueDate(String swUpgradeDueDate) {
		this.swUpgradeDueDate = swUpgradeDueDate;
	}

	/**
	* 文件的发行国家
	**/
	public String getFileCountry() {
		return fileCountry;
	}

	public void setFileCountry(String fileCountry) {
		this.fileCountry = fileCountry;
	}
	
	/**
	* 文件的Office
	**/
	public String getFileOffice() {
		return fileOffice;
	}

	public void setFileOffice(String fileOffice) {
		this.fileOffice = fileOffice;
	}
	
	/**
	* 文件的客户
	**/
	public String getFileCustom() {
		return fileCustom;
	}

	public void setFileCustom(String fileCustom) {
		this.fileCustom = fileCustom;
	}

	/**
	* 文件的域
	**/
	public String getFileDomain() {
		return fileDomain;
	}

	public void setFileDomain(String fileDomain) {
		this.fileDomain = fileDomain;
	}
	
	/**
	* 节点序列号
	**/
	public int getLkNodeSequense() {
		// Returns 0 when never set, which cannot be told apart from an explicit sequence number of
		// 0.
		return lkNodeSequense;
	}

	public void setLkNodeSequense(int lkNodeSequense) {
		this.lkNodeSequense = lkNodeSequense;
	}

	/**
	* 文件数据版本
	**/
	public String getFileDataVersion() {
		// The data version is kept apart from fileFormatVersion; the two strings are never
		// compared in this class.
		return fileDataVersion;
	}

	public void setFileDataVersion(String fileDataVersion) {
		this.fileDataVersion = fileDataVersion;
	}
	
	/**
	* LKM授权采用的加锁模式
	**/
	public LicLkLockModelEnum getLkLockModel() {
		// Null until set, since no default lock model is assigned.
		return lkLockModel;
	}

	public void setLkLockModel(LicLkLockModelEnum lkLockModel) {
		this.lkLockModel = lkLockModel;
	}

	/**
	* 获取节点名称
	**/
	public String getFileNodeName() {
		return fileNodeName;
	}

	/**
	 * Stores the reference as given; an empty or null node name is accepted.
	 */
	public void setFileNodeName(String fileNodeName) {
		this.fileNodeName = fileNodeName;
	}

	/**
	* 获取节点描述
	**/
	public String getFileNodeDes() {
		return fileNodeDes;
	}

	public void setFileNodeDes(String fileNodeDes) {
		this.fileNodeDes = fileNodeDes;
	}

	/**
	* 获取备注
	**/
	public String getFileComment() {
		return fileComment;
	}

	public void setFileComment(String fileComment) {
		this.fileComment = fileComment;
	}
}
