/*
 * Turns a person's partyRoles into a bit set of role flags and answers role questions for the
 * current account. updatePersonType computes the set for the signed-in person and stores it under
 * "person_role" through PreferenceUtils2, and isTeacher, isParent, isAnchor and isClassTeacher
 * test bits of that stored value. updatePersonTypes applies the same mapping to a list of persons
 * in place without storing anything, and isService reads a person's own type field.
 */
package com.cyvaria.ziyue.utils;

import com.cyvaria.ziyue.common.Constants.Flags;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.model.PersonRole;

import java.util.ArrayList;
import java.util.List;

public class RoleUtils {

    /**
     * 当前账号是否有教师身份
     */
    public static boolean isClassTeacher() {
        // With nothing stored, the value defaults to 0, so every role check is false until
        // updatePersonType has run.
        return (PreferenceUtils2.getDefaultValue("person_role", 0) & Flags.CLASS_TEACHER) != 0;
    }

    /**
     * 当前账号是否有家长身份
     */
    public static boolean isParent() {
        return (PreferenceUtils2.getDefaultValue("person_role", 0) & Flags.PARENT) != 0;
    }


    /**
     * 当前账号是否有老师身份
     */
    public static boolean isTeacher() {
        return (PreferenceUtils2.getDefaultValue("person_role", 0) & Flags.TEACHER) != 0;
    }

    public static boolean updatePersonType(Person person) {
        // Adding a flag only when its bit is not yet set makes += act like a bitwise OR: two
        // PARENT entries add PARENT once and cannot carry into another bit.
        int personType = 0;
        if (person != null) {
            if (person.partyRoles != null) {
                for (PersonRole personRole : person.partyRoles) {
                    if (personRole != null) {
                        // CLASS_TEACHER, LESSON_TEACHER and TEACHER roles all fold into the single
                        // TEACHER flag.
                        if (personRole == PersonRole.CLASS_TEACHER ||
                                personRole == PersonRole.LESSON_TEACHER ||
                                personRole == PersonRole.TEACHER) {
                            if ((personType & Flags.TEACHER) == 0) {
                                personType += Flags.TEACHER;
                            }
                        }
                        if (personRole == PersonRole.PARENT) {
                            if ((personType & Flags.PARENT) == 0) {
                                personType += Flags.PARENT;
                            }
                        }
                        if (personRole == PersonRole.SERVICE) {
                            if ((personType & Flags.SERVICE) == 0) {
                                personType += Flags.SERVICE;
                            }
                        }
                        if (personRole == PersonRole.ANCHOR) {
                            if ((personType & Flags.ANCHOR) == 0) {
                                personType += Flags.ANCHOR;
                            }
                        }
                    }
                }
            }
            // For a null person the type stays 0 and is still saved below, which clears the stored
            // roles.
            person.type = personType;
        }
        // Compared before saving so the caller learns whether the stored role set changed; stored
        // 2 and computed 2 gives false.
        boolean changed = PreferenceUtils2.getDefaultValue("person_role", 0) != personType;
        PreferenceUtils2.saveValue("person_role", personType);
        return changed;
    }

    /**
     * Only the parent and teacher flags are turned into roles, parent first; the result is an
     * empty array when neither is set.
     */
    public static PersonRole[] getPersonRoles() {
        List<PersonRole> personRoles = new ArrayList<>();
        if (RoleUtils.isParent()){
            personRoles.add(PersonRole.PARENT);
        }
        if (RoleUtils.isTeacher()){
            personRoles.add(PersonRole.TEACHER);
        }
        return personRoles.toArray(new PersonRole[personRoles.size()]);
    }

    /**
     * 补充 persons 的 type 字段
     */
    public static void updatePersonTypes(List<Person> persons) {

        // Null lists and null entries are skipped; each remaining person gets the same flag
        // mapping as updatePersonType.
        if (persons != null) {
            for (Person person : persons) {
                if (person != null) {
                    int personType = 0;
                    if (person.partyRoles != null) {
                        for (PersonRole personRole : person.partyRoles) {
                            if (personRole != null) {
                                if (personRole == PersonRole.CLASS_TEACHER || personRole == PersonRole.LESSON_TEACHER || personRole == PersonRole.TEACHER) {
                                    if ((personType & Flags.TEACHER) == 0) {
                                        personType += Flags.TEACHER;
                                    }
                                }
                                if (personRole == PersonRole.PARENT) {
                                    if ((personType & Flags.PARENT) == 0) {
                                        personType += Flags.PARENT;
                                    }
                                }
                                if (personRole == PersonRole.SERVICE) {
                                    if ((personType & Flags.SERVICE) == 0) {
                                        personType += Flags.SERVICE;
                                    }
                                }
                                if (personRole == PersonRole.ANCHOR) {
                                    if ((personType & Flags.ANCHOR) == 0) {
                                        personType += Flags.ANCHOR;
                                    }
                                }
                            }
                        }
                    }

                    person.type = personType;
                }
            }
        }
    }


    public static boolean isService(Person person) {
        // Depends on type having been filled by updatePersonType or updatePersonTypes, and a null
        // person throws NullPointerException.
        return (person.type & Flags.SERVICE) != 0;
    }

    /**
     * 当前账号是否是学校系统内的用户 (老师或家长)
     */
    public static boolean isInSystem() {
        // Only the teacher and parent flags count, so an account with just service or anchor flags
        // is outside the system.
        return isTeacher() || isParent();
    }

    /**
     * 当前账号是否有主播身份
     */
    public static boolean isAnchor() {
        return (PreferenceUtils2.getDefaultValue("person_role", 0) & Flags.ANCHOR) != 0;

    }


}
