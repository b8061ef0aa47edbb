package birthday

/** The birthday-banner check (app.profile.birthday.domain.BirthdayBannerInteractor) under the name the trips tab imports. */
typealias BirthdayBannerInteractor = app.profile.birthday.domain.BirthdayBannerInteractor
