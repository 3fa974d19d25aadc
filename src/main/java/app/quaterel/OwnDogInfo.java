package app.quaterel;

/**
 * Plain holder of dog fields. Breed, gender, name, owner and misc can be set here but have no
 * getters.
 */
public class OwnDogInfo
{
    private Long dateOfBirth;
    private Long id;
    private String breed;
    private String gender;
    private String name;
    private Long ownerId;
    private String ownerName;
    private String misc;

    /**
     * @return the dateOfBirth
     */
    public final Long getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * @param dateOfBirth the dateOfBirth to set
     */
    public final void setDateOfBirth(Long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * @return the id
     */
    public final Long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public final void setId(Long id) {
        this.id = id;
    }

    /**
     * @param breed the breed to set
     */
    public final void setBreed(String breed) {
        this.breed = breed;
    }

    /**
     * @param gender the gender to set
     */
    public final void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @param name the name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

	public final void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public final void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public final void setMisc(String misc) {
		this.misc = misc;
	}
	
	/**
	 * The argument order differs from the field order: id, name, ownerId, ownerName, misc, breed,
	 * birthday, gender. The birthday argument fills dateOfBirth.
	 */
	public OwnDogInfo(Long id, String name, Long ownerId, String ownerName,
			String misc, String breed, Long birthday, String gender) {
		this.id = id;
		this.name = name;
		this.ownerId = ownerId;
		this.ownerName = ownerName;
		this.misc = misc;
		this.breed = breed;
		this.dateOfBirth = birthday;
		this.gender = gender;
	}
	
	public OwnDogInfo() {

	}
}
